/*
 * Runs CollectionActivity and DisplayActivity over a temporary shared-storage root holding small
 * PNGs in the app's folder under Pictures. MediaStore deletion reaches a provider registered under
 * the media authority, which records each URI it is asked for and answers with a PendingIntent,
 * and the scanner shadow returns content URIs at once. confirmDelete plays the user's allow by
 * dispatching RESULT_OK through the activity's result registry. The tests check listing order,
 * paging and sharing, single and full deletion on Android 11 and up, and direct file deletion when
 * SDK_INT is forced to 29.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/** My Creation: the grid, the pager, share, delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CollectionTest.ScanShadow.class)
public class CollectionTest {
    /** The URIs that MediaStore delete requests were made for. */
    static final List<Uri> requested = new ArrayList<>();
    /**
     * The app's picture folder inside the temporary storage root.
     */
    private File dir;

    /** The system scanner reports later, on its own thread; this one reports each path at once. */
    @Implements(MediaScannerConnection.class)
    public static class ScanShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // The URI's last segment is the file name, so b.png becomes
                // .../images/media/b.png, which lets tests match requested URIs to files.
                callback.onScanCompleted(path, Uri.parse("content://media/external/images/media/" + new File(path).getName()));
            }
        }
    }

    /** MediaStore's provider, as far as createDeleteRequest reaches it: answers with a PendingIntent. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other provider call fails the test, so only delete requests are expected to
            // reach MediaStore.
            assertEquals("create_delete_request", method);
            // The URIs arrive as ClipData under clip_data and are recorded in their order.
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) requested.add(clip.getItemAt(i).getUri());
            Bundle result = new Bundle();
            // All the activity needs is an IntentSender it can launch; the user's answer comes
            // from confirmDelete, not from this intent.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // The list is static and shared, so it is cleared before each test.
        requested.clear();
        // Registers the provider under the media authority, where MediaStore calls go.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // One shared storage root, as on a device (Robolectric keeps Pictures apart from it).
        Path root = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Suit Photo Editor");
        dir.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            // 4×4 transparent images are enough, since the tests only count, order and delete
            // files.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, name));
        }
    }

    @Test
    public void gridOpensPagerThatPagesAndShares() {
        CollectionActivity grid = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The expected order is the reverse of listFiles, and the grid's fileList must match it
        // exactly.
        List<File> expected = new ArrayList<>(Arrays.asList(dir.listFiles()));
        Collections.reverse(expected);
        GridView gridView = grid.findViewById(R.id.grid_Downloaded);
        assertEquals(expected, grid.fileList);
        assertEquals(3, gridView.getAdapter().getCount());
        assertEquals(View.GONE, grid.findViewById(R.id.no_updte).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.deleteWord).getVisibility());

        // Opens the second cell, so the pager starts on index 1.
        DisplayActivity pager = openPager(grid, 1);
        ViewPager viewPager = pager.findViewById(R.id.pager);
        assertEquals(1, viewPager.getCurrentItem());
        pager.findViewById(R.id.next).performClick();
        assertEquals(2, viewPager.getCurrentItem());
        // Next on the last page stays at 2, so paging does not wrap.
        pager.findViewById(R.id.nextLayout).performClick();
        assertEquals(2, viewPager.getCurrentItem());
        // Three backward taps from 2 end at 0, so previous also stops at the first page.
        pager.findViewById(R.id.preivous).performClick();
        pager.findViewById(R.id.preivousLayout).performClick();
        pager.findViewById(R.id.preivous).performClick();
        assertEquals(0, viewPager.getCurrentItem());

        pager.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(pager.getPackageName() + ".provider", uri.getAuthority());
        // After paging back to 0, the shared file is the first in grid order, served through the
        // app's own provider authority.
        assertEquals(expected.get(0).getName(), uri.getLastPathSegment());
    }

    @Test
    public void deleteOneAsksThenDeletesAndTheLastDeleteLeaves() throws Exception {
        // Four pictures: with three, the pager's clamp would hide a skipped one.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "d.png"));
        CollectionActivity grid = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        DisplayActivity pager = openPager(grid, 1);
        // The intent the grid started for a result, kept so the pager's result can be delivered
        // back to the grid at the end.
        Intent pagerIntent = shadowOf(grid).getNextStartedActivityForResult().intent;
        ViewPager viewPager = pager.findViewById(R.id.pager);
        // With four files and index 1 shown, the file at index 2 is the one that should be shown
        // after the delete.
        File shown = grid.fileList.get(1);
        File following = grid.fileList.get(2);

        Dialog sheet = deleteShown(pager);
        assertEquals("WARNING !!", ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        // Until the request is confirmed, only the request exists and the file is still on disk.
        assertTrue("nothing is deleted before the request is confirmed", shown.exists());
        confirmDelete(pager, null);
        // Exactly one URI is requested, built the way the scanner shadow builds it from the file
        // name.
        assertEquals(Collections.singletonList(Uri.parse("content://media/external/images/media/" + shown.getName())), requested);
        assertFalse(shown.exists());
        assertFalse(sheet.isShowing());
        assertEquals(3, viewPager.getAdapter().getCount());
        assertFalse(pager.imageFiles.contains(shown));
        // After deleting index 1 of 4, the item at the current position must be the former index
        // 2.
        assertEquals("the picture that followed the deleted one is shown", following, pager.imageFiles.get(viewPager.getCurrentItem()));
        assertEquals(3, dir.listFiles().length);

        // Deletes the remaining three one at a time; passing the previous request makes
        // confirmDelete insist that a fresh one was launched each time.
        for (int left = 3; left > 0; left--) {
            assertFalse(pager.isFinishing());
            // Taken before the delete so the new request can be told apart from it.
            ShadowActivity.IntentSenderRequest last = shadowOf(pager).getLastIntentSenderRequest();
            deleteShown(pager);
            confirmDelete(pager, last);
        }
        assertEquals(0, dir.listFiles().length);
        // Once nothing is left, the pager finishes itself.
        assertTrue("the last delete leaves the pager", pager.isFinishing());

        // Back on the grid, the pager's result reloads it.
        shadowOf(grid).receiveResult(pagerIntent, Activity.RESULT_CANCELED, null);
        // Lets the grid's reload run before the grid is read.
        idle();
        assertEquals(0, ((GridView) grid.findViewById(R.id.grid_Downloaded)).getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.no_updte).getVisibility());
    }

    @Test
    public void deleteAllEmptiesFolderAndGrid() {
        CollectionActivity grid = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        grid.findViewById(R.id.delete).performClick();
        Dialog sheet = grid.bottomSheetDialog;
        assertTrue(sheet.isShowing());
        // btnDownload is the sheet's confirm button.
        sheet.findViewById(R.id.btnDownload).performClick();
        // Confirming the sheet only launches the request; all three files stay until the system
        // answer arrives.
        assertEquals(3, dir.listFiles().length);
        confirmDelete(grid, null);
        // One URI recorded for each of the three files.
        assertEquals(3, requested.size());
        assertEquals(0, dir.listFiles().length);
        assertFalse(sheet.isShowing());
        assertEquals(0, ((GridView) grid.findViewById(R.id.grid_Downloaded)).getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.no_updte).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.deleteWord).getVisibility());
    }

    @Test
    public void androidTenAndOlderDeletesTheFilesThemselves() throws Exception {
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "d.png"));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 through reflection so the activities take their pre-Android-11
        // path; the real value is restored in finally so later tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            CollectionActivity grid = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            // Also checks that under this SDK the window asks to lay content out behind the status
            // bar.
            assertTrue("content is laid out behind the status bar",
                    (grid.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
            DisplayActivity pager = openPager(grid, 1);
            ViewPager viewPager = pager.findViewById(R.id.pager);
            File shown = grid.fileList.get(1);
            File following = grid.fileList.get(2);
            deleteShown(pager);
            idle();
            // The file is gone at once, with no request and no confirmation.
            assertFalse(shown.exists());
            assertEquals(following, pager.imageFiles.get(viewPager.getCurrentItem()));

            grid.findViewById(R.id.delete).performClick();
            grid.bottomSheetDialog.findViewById(R.id.btnDownload).performClick();
            idle();
            // The provider was never called, so no system delete request was made.
            assertTrue(requested.isEmpty());
            assertEquals(0, dir.listFiles().length);
            assertEquals(0, ((GridView) grid.findViewById(R.id.grid_Downloaded)).getAdapter().getCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Taps a grid cell and starts the pager with the intent it sent, passed through a Parcel as the system would. */
    private static DisplayActivity openPager(CollectionActivity grid, int position) {
        GridView gridView = grid.findViewById(R.id.grid_Downloaded);
        // getView builds the cell view for the click, and performItemClick calls the grid's
        // listener as a real tap would.
        gridView.performItemClick(gridView.getAdapter().getView(position, null, gridView), position, position);
        // peek, not get, so the intent stays queued and a test can still fetch it with
        // getNextStartedActivityForResult.
        Intent sent = shadowOf(grid).peekNextStartedActivityForResult().intent;
        assertEquals(DisplayActivity.class.getName(), sent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // A round trip through a Parcel means the pager receives only what survives marshalling,
        // as it would between processes.
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start, since createFromParcel reads from the current data position.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(DisplayActivity.class, copy).setup().get();
    }

    private static Dialog deleteShown(DisplayActivity pager) {
        pager.findViewById(R.id.delete).performClick();
        // Reads the pager's dialog field directly.
        Dialog sheet = pager.deleteDialog;
        assertTrue(sheet.isShowing());
        // The confirm button launches the delete request on Android 11 and up and deletes at once
        // on older systems.
        sheet.findViewById(R.id.btnDownload).performClick();
        return sheet;
    }

    /** The user allows the system delete request that the activity launched (a new one, not {@code previous}). */
    private static void confirmDelete(ComponentActivity activity, ShadowActivity.IntentSenderRequest previous) {
        // Runs posted work so the launch has happened before the request is read.
        idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull("no delete request was launched", request);
        // Getting the same object as previous would mean no new request was launched for this
        // delete.
        assertNotSame(previous, request);
        // Plays the user's allow: the registry hands RESULT_OK to the registered result callback,
        // as the system dialog would.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        idle();
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
