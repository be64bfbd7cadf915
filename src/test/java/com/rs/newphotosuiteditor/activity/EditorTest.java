/*
 * Drives the editor activity under Robolectric with native graphics: each test launches it on a
 * generated suit PNG passed as the "suit" extra, then clicks its buttons and checks views, files
 * and started intents. The main test follows a picked photo out to the eraser, back into the photo
 * layer, on to a saved picture in the public Pictures folder and the share screen, and then
 * through the exit sheet. The other two tests check which layer a drag moves and how the flip
 * buttons set rotation. open() resets external storage and FileProvider's static root cache before
 * each launch, and the @After method clears that cache again.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import databinding.EditorBinding;
import women.men.army.photo.suite.dresses.editor.suit.police.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * One application context, used both to write the test PNGs and to build the launch intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // A square PNG, its left half one colour and its right half another.
    private static File png(File file, int left, int right) throws Exception {
        // 60 x 60 pixels, and the test x < 30 splits it: png(f, RED, TRANSPARENT) makes columns
        // 0–29 red and 30–59 transparent.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                bitmap.setPixel(x, y, x < 30 ? left : right);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // FileProvider keeps the roots it found in a static cache, which outlives each test's storage:
    // emptied before these tests use it and after them, for the tests that follow.
    @After
    public void forgetProviderRoots() throws Exception {
        // The private static field is reached by reflection, so if FileProvider has no field of
        // that name, getDeclaredField throws NoSuchFieldException and every test fails here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private EditorActivity open() throws Exception {
        // As on a device, Pictures lies in external storage, where the app's FileProvider finds it
        // (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The cache must be cleared after the storage root moves, or the provider keeps roots
        // resolved against the old directory.
        forgetProviderRoots();
        // Red on the left, transparent on the right, so a saved composite can show red only if the
        // suit layer was drawn into it.
        File suit = png(new File(context.getFilesDir(), "suit.png"), Color.RED, Color.TRANSPARENT);
        Intent intent = new Intent(context, EditorActivity.class).putExtra("suit", suit.getAbsolutePath());
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    /**
     * Scans every pixel and returns on the first exact ARGB match, so an absent colour costs a
     * full scan and a bitmap with no pixels gives false.
     */
    private static boolean has(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    @Test
    public void pickedPhotoGoesThroughTheEraserAndIsSavedAndShared() throws Exception {
        EditorActivity activity = open();
        EditorBinding binding = activity.binding;
        ShadowActivity shadow = shadowOf(activity);
        assertNotNull(binding.suitImage.getDrawable());

        binding.btnGallery.performClick();
        // getNextStartedActivityForResult removes the intent it returns, so each call sees the
        // next started activity only once.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = png(new File(context.getCacheDir(), "photo.png"), Color.BLUE, Color.BLUE);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult eraser = null;
        // Polls for up to 200 × 25 ms = 5 s, sleeping between idles so that work finishing outside
        // the looper can post back; if nothing starts, eraser stays null and the next line throws
        // NullPointerException.
        for (int i = 0; i < 200 && eraser == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            eraser = shadow.getNextStartedActivityForResult();
        }
        assertEquals(EraserActivity.class.getName(), eraser.intent.getComponent().getClassName());
        // The eraser must be started with request code 5, since its result is delivered back under
        // the intent it was started with.
        assertEquals(5, eraser.requestCode);
        // Before the eraser opens, the picked photo must already be written to files/temp.png, the
        // file the eraser reads.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(new File(context.getFilesDir(), "temp.png").getPath()).getPixel(5, 5));
        // The eraser's result: the path of the PNG it saved.
        File erased = png(new File(context.getFilesDir(), "erased.png"), Color.GREEN, Color.GREEN);
        // The result carries only a file path, and the photo layer must load the PNG found at that
        // path.
        shadow.receiveResult(eraser.intent, Activity.RESULT_OK, new Intent().putExtra("path", erased.getAbsolutePath()));
        assertEquals(Color.GREEN, ((BitmapDrawable) binding.photoImage.getDrawable()).getBitmap().getPixel(5, 5));

        binding.btnSave.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Moves the clock on 2 s so that delayed work posted by the save runs and dismisses the
        // loading dialog.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name)).listFiles();
        // Exactly one file may be written under Pictures/<app name>, which is why each test's
        // storage starts empty.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Both red from the suit and green from the erased photo must appear, so the save draws
        // both layers.
        assertTrue(has(picture, Color.RED) && has(picture, Color.GREEN));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved picture as a string whose last part is the file's
        // name.
        assertTrue(share.getStringExtra("imageUri").endsWith(saved[0].getName()));

        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // Cancel must dismiss the sheet without finishing; a second back press then shows a new
        // sheet, whose exit button finishes.
        sheet.findViewById(R.id.btnCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends down at the view's centre, moves to half and then all of (dx, dy), and up there; all
     * events share downTime t and are 10 ms apart, so the tests expect a translation equal to (dx,
     * dy).
     */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void moveModeDecidesWhichLayerADragMoves() throws Exception {
        EditorBinding binding = open().binding;
        // Frame-move mode: a drag of (40, 30) must move only frameView.
        binding.btnFrameMove.performClick();
        drag(binding.mainFrame, 40, 30);
        assertEquals(40f, binding.frameView.getTranslationX(), 0.01f);
        assertEquals(30f, binding.frameView.getTranslationY(), 0.01f);
        assertEquals(0f, binding.photoView.getTranslationX(), 0f);
        // Image-move mode: a drag of (-20, 10) moves photoView, and frameView keeps its 40.
        binding.btnImageMove.performClick();
        drag(binding.mainFrame, -20, 10);
        assertEquals(-20f, binding.photoView.getTranslationX(), 0.01f);
        assertEquals(10f, binding.photoView.getTranslationY(), 0.01f);
        assertEquals(40f, binding.frameView.getTranslationX(), 0.01f);
    }

    @Test
    public void flipMirrorsItsLayerAndASecondFlipRestoresIt() throws Exception {
        EditorBinding binding = open().binding;
        binding.btnFlipPhoto.performClick();
        // A flip sets rotationY to -180 on its own layer only; a second flip brings it back to 0.
        assertEquals(-180f, binding.photoImage.getRotationY(), 0f);
        assertEquals(0f, binding.suitImage.getRotationY(), 0f);
        binding.btnFlipPhoto.performClick();
        assertEquals(0f, binding.photoImage.getRotationY(), 0f);
        binding.btnFlipSuit.performClick();
        assertEquals(-180f, binding.suitImage.getRotationY(), 0f);
    }
}
