/*
 * Draws temp.png from coloured rectangles on white, opens EraserActivity on it, and drives the
 * activity with touches that are converted from bitmap-pixel coordinates to screen points using
 * the activity's transform, zoom and offset. Results are read from the alpha of the activity's
 * mask bitmap and from its history lists and buttons. The tests cover each tool along with undo,
 * redo and reset, lists kept the same length through undo and redo, folding strokes past the
 * history limit, per-channel colour tolerance, flood fill up to the edges, rerunning a colour
 * erase when the threshold changes, and replacing the image from a gallery pick served by a small
 * ContentProvider. open() must run first, since every helper reads the field a.
 */
package com.rs.newphotosuiteditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.editor.callbacks.FloodFillTask;
import women.men.army.photo.suite.dresses.editor.suit.police.R;

/** The eraser, opened on temp.png as the editor opens it, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /**
     * White fills the background, so pixels outside every rectangle read as opaque white until
     * erased.
     */
    static final int WHITE = Color.WHITE, RED = Color.rgb(255, 0, 0), BLUE = Color.rgb(0, 0, 255);
    /**
     * Set by open(); every helper below dereferences it.
     */
    private EraserActivity a;

    /** Writes temp.png with the given rectangles ({l, t, r, b, colour}) on white and opens the eraser. */
    private void open(int w, int h, int[]... rects) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(WHITE);
        Paint p = new Paint();
        // Rectangles are drawn in order, so a later one covers an earlier one where they overlap.
        for (int[] r : rects) {
            p.setColor(r[4]);
            c.drawRect(r[0], r[1], r[2], r[3], p);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a = Robolectric.buildActivity(EraserActivity.class, new Intent()).setup().get();
        // Idles the main looper so work posted during creation finishes before the first touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch on the image at the screen point whose brush point is bitmap pixel (x, y). */
    private void touch(int action, float x, float y) {
        // Screen point = transform + pixel × zoom, with a.offset added to y: with transform (10,
        // 20), zoom 2 and offset 0, pixel (5, 5) is sent at (20, 30).
        PointF t = a.getTransform();
        float z = a.getZoom();
        a.drawingImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, t.x + x * z, t.y + y * z + a.offset, 0));
    }

    /** Down at the first point, moves through the others, up at the last. */
    private void drag(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Alpha 0 means the pixel is erased in the mask, and 255 means it is kept.
     */
    private int alpha(int x, int y) {
        return Color.alpha(a.maskBitmap.getPixel(x, y));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idled after each click so posted work, such as a redraw after undo, has finished before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachToolErasesOrRestoresAndSaveReturnsThePicture() throws Exception {
        // 400 x 300 is shown at 320 x 240: picture pixel = 1.25 x bitmap pixel.
        open(400, 300, new int[]{0, 0, 100, 75, RED}, new int[]{300, 200, 380, 280, Color.rgb(230, 30, 30)},
                new int[]{300, 20, 380, 80, Color.rgb(150, 0, 0)}, new int[]{150, 150, 250, 250, BLUE},
                new int[]{250, 150, 300, 250, Color.rgb(0, 0, 225)});
        // Mask pixels are in the shown size, so mask (40, 30) maps to picture (50, 37.5), inside
        // the red rectangle.
        assertEquals(320, a.maskBitmap.getWidth());

        // An erase stroke along y = 100 clears (40, 100) but leaves (40, 150); the same stroke in
        // restore mode brings back the white.
        drag(20, 100, 40, 100, 60, 100);
        assertEquals(0, alpha(40, 100));
        assertEquals(255, alpha(40, 150));
        click(R.id.restoreBtn);
        drag(20, 100, 40, 100, 60, 100);
        click(R.id.eraseBtn);
        assertEquals(WHITE, a.maskBitmap.getPixel(40, 100));

        click(R.id.lassoBtn);
        // A lasso round 10..110 keeps what lies inside, so the red at (40, 30) stays, and clears
        // what lies outside, such as (160, 160).
        drag(10, 10, 110, 10, 110, 110, 10, 110, 10, 10);
        assertEquals(RED, a.maskBitmap.getPixel(40, 30));
        assertEquals(0, alpha(160, 160));
        click(R.id.undoBtn);
        assertEquals(255, alpha(160, 160));
        assertTrue(a.redoBtn.isEnabled());
        click(R.id.redoBtn);
        assertEquals(0, alpha(160, 160));
        click(R.id.undoBtn);

        a.bottomNavigation.setSelectedItemId(R.id.menu_color);
        // Colour mode: tapping red at (40, 30) clears every near colour. Mask (270, 190) is
        // picture (337, 237) in the (230,30,30) rectangle, and (270, 40) is picture (337, 50) in
        // the (150,0,0) one.
        tap(40, 30);
        assertEquals(0, alpha(40, 30));
        assertEquals(0, alpha(270, 190));       // (230,30,30) is within 50 of red
        assertEquals(255, alpha(270, 40));      // (150,0,0) is not
        assertEquals(255, alpha(110, 150));
        // A new action empties the redo history, so redo turns disabled.
        assertFalse(a.redoBtn.isEnabled());

        click(R.id.targetAreaBtn);
        // Mask (160, 160) is picture (200, 200), inside the blue square. The fill clears it and
        // the (0,0,225) strip next to it at (220, 160), but stops at the white at (110, 160); the
        // 300 ms idle lets the fill's posted work finish.
        tap(160, 160);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, alpha(160, 160));
        assertEquals(255, alpha(110, 160));
        assertEquals(0, alpha(220, 160));       // 30 from blue
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertTrue(a.thresholdSeekBar.isEnabled());
        // The threshold bar at 0 reruns the fill: only the exact blue goes.
        threshold(0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, alpha(160, 160));
        assertEquals(255, alpha(220, 160));

        click(R.id.zoomBtn);
        float x0 = a.getTransform().x;
        View image = a.drawingImageView;
        // Raw screen coordinates: in zoom mode a 30-pixel drag to the right pans transform.x by
        // exactly 30, and fit puts it back.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 130, 100, 0));
        assertEquals(x0 + 30, a.getTransform().x, 0.01);
        click(R.id.fitBtn);
        assertEquals(x0, a.getTransform().x, 0.01);

        click(R.id.resetBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RED, a.maskBitmap.getPixel(40, 30));
        assertEquals(255, alpha(160, 160));
        assertEquals(0, a.paths.size());
        assertEquals(1, a.mode);

        drag(20, 100, 40, 100, 60, 100);
        click(R.id.shareBtn);
        // Share saves and finishes; the loop waits up to 500 × 10 ms = 5 s for it.
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("path"));
        // The saved PNG has the source size, 400 x 300, not the mask's 320 x 240, so mask (40,
        // 100) is found at (50, 125), and (200, 200) is blue again after the reset.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertEquals(0, Color.alpha(saved.getPixel(50, 125)));
        assertEquals(RED, saved.getPixel(50, 40));
        assertEquals(BLUE, saved.getPixel(200, 200));
    }

    @Test
    public void undoAndRedoKeepTheListsAligned() throws Exception {
        // Records erase, colour erase and lasso; two undos and one redo must leave two entries in
        // each list and one in each redo list.
        open(60, 40, new int[]{0, 0, 30, 40, RED});
        drag(45, 5, 45, 35);
        a.bottomNavigation.setSelectedItemId(R.id.menu_color);
        tap(10, 10);
        click(R.id.lassoBtn);
        drag(2, 2, 58, 2, 58, 20, 2, 20, 2, 2);
        click(R.id.undoBtn);
        click(R.id.undoBtn);
        click(R.id.redoBtn);
        assertEquals(Arrays.asList(1, 6), a.modes);
        assertEquals(2, a.paths.size());
        assertEquals(2, a.strokeWidths.size());
        assertEquals(2, a.pointLists.size());
        assertEquals(1, a.getRedoModes().size());
        assertEquals(1, a.getRedoPaths().size());
        assertEquals(1, a.getRedoStrokeWidths().size());
        assertEquals(1, a.getRedoPointLists().size());
        // The colour erase records one point per pixel of the red rectangle: 30 × 40 = 1200.
        assertEquals(30 * 40, a.pointLists.get(1).size());
        assertEquals(0, alpha(10, 30));     // the colour erase is back
        assertEquals(255, alpha(56, 30));   // the lasso is not
    }

    @Test
    public void pastHistoryLimitTheOldestIsFoldedIn() throws Exception {
        // With the limit at 2, the third stroke pushes the first out of the lists and into
        // drawingBitmap, where its column at x = 10 is already transparent.
        open(60, 40);
        a.setHistoryLimit(2);
        drag(10, 5, 10, 35);
        drag(30, 5, 30, 35);
        drag(50, 5, 50, 35);
        assertEquals(2, a.paths.size());
        assertEquals(2, a.modes.size());
        assertEquals(0, Color.alpha(a.drawingBitmap.getPixel(10, 20)));
        click(R.id.undoBtn);
        click(R.id.undoBtn);
        // After two undos nothing is left to undo, yet the folded stroke stays erased while the
        // two later strokes return.
        assertFalse(a.undoBtn.isEnabled());
        assertEquals(0, alpha(10, 20));
        assertEquals(255, alpha(30, 20));
        assertEquals(255, alpha(50, 20));
    }

    @Test
    public void colourToleranceComparesEachChannel() throws Exception {
        open(10, 10);
        int c = Color.rgb(200, 100, 50);
        // Each channel differs by 40, and the next one by 50 while its alpha is 10, and both count
        // as similar; a red difference of 51 does not. So alpha is ignored and 50 passes.
        assertTrue(a.isColorSimilar(c, Color.rgb(240, 60, 90)));
        assertTrue(a.isColorSimilar(c, Color.argb(10, 250, 50, 100)));
        assertFalse(a.isColorSimilar(c, Color.rgb(251, 100, 50)));
        // Two fully transparent pixels are never similar, so erased areas are never matched.
        assertFalse(a.isColorSimilar(Color.TRANSPARENT, Color.TRANSPARENT));
        a.setColorTolerance(0);
        // At tolerance 0, a difference of 1 in a single channel is enough to fail.
        assertFalse(a.isColorSimilar(c, Color.rgb(201, 100, 50)));
    }

    @Test
    public void fillReachesTheBitmapsEdges() throws Exception {
        // Two green strips 30 apart in the green channel: a fill from (10, 20) crosses both but
        // stops at the white at x = 30, and a fill from (45, 20) clears the white half.
        open(60, 40, new int[]{0, 0, 15, 40, Color.rgb(0, 200, 0)}, new int[]{15, 0, 30, 40, Color.rgb(0, 230, 0)});
        fill(10, 20);
        assertEquals(255, alpha(30, 20));
        fill(45, 20);
        // Rows 0 and 39 must clear across the full width, so the fill reaches the first and last
        // rows.
        for (int x = 0; x < 60; x++) {
            assertEquals("x " + x, 0, alpha(x, 0));
            assertEquals("x " + x, 0, alpha(x, 39));
        }
        assertEquals(30 * 40, a.pointLists.get(0).size());
        assertEquals(30 * 40, a.pointLists.get(1).size());
    }

    /** A colour erase at a low threshold, raised afterwards: the rerun clears the nearer colour, and it stays. */
    @Test
    public void raisingTheThresholdRerunsTheColourErase() throws Exception {
        // Red at x 0..19 and (230,30,30) at x 20..39.
        open(60, 40, new int[]{0, 0, 20, 40, RED}, new int[]{20, 0, 40, 40, Color.rgb(230, 30, 30)});
        a.bottomNavigation.setSelectedItemId(R.id.menu_color);
        shadowOf(Looper.getMainLooper()).idle();
        threshold(0);
        tap(10, 10);
        assertEquals(0, alpha(10, 10));
        assertEquals(255, alpha(30, 10));
        // The bar's full width is its maximum, and releasing there reruns the last colour erase at
        // the wider threshold.
        threshold(a.thresholdSeekBar.getWidth());
        assertEquals(0, alpha(30, 10));
        click(R.id.eraseBtn);
        drag(50, 5, 50, 35);
        assertEquals("the next stroke keeps the rerun", 0, alpha(30, 10));
        click(R.id.undoBtn);
        // The first undo removes the stroke and the second only the rerun: the (230,30,30) strip
        // returns while the red stays erased.
        click(R.id.undoBtn);
        assertEquals(255, alpha(30, 10));
        assertEquals(0, alpha(10, 10));
    }

    private void threshold(float x) {
        // Down and up at the same x, with y = 5 inside the bar's height.
        a.thresholdSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        a.thresholdSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** A gallery pick from a provider with no rows: a file that is no picture leaves the image, a picture replaces it unturned. */
    @Test
    public void galleryPickReplacesTheImage() throws Exception {
        open(400, 300, new int[]{0, 0, 400, 300, RED});
        Robolectric.buildContentProvider(Picked.class).create("picked");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Text bytes under a .png name, which do not decode as a picture.
        Files.write(new File(dir, "bad.png").toPath(), "no picture".getBytes());
        Bitmap blue = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        blue.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "good.png"))) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.bottomNavigation.setSelectedItemId(R.id.menu_gallery);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/bad.png")));
        // The unreadable pick leaves the red image in place.
        assertEquals(RED, a.maskBitmap.getPixel(0, 0));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/good.png")));
        // The good pick replaces the image and is shown at the same 320 x 240 as the red one;
        // reading (0, 0) as blue means the picture was not turned.
        assertEquals(320, a.maskBitmap.getWidth());
        assertEquals(240, a.maskBitmap.getHeight());
        assertEquals(BLUE, a.maskBitmap.getPixel(0, 0));
    }

    /** A picker's provider: the file of that name in the cache folder, and no rows for any query. */
    public static class Picked extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A name with no file in the cache folder makes ParcelFileDescriptor.open throw
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(p); }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void fill(int x, int y) {
        // Sets the touch point and the fields the fill reads directly, then runs FloodFillTask on
        // the test thread, so its results can be read right after the call.
        a.mode = 4;
        a.touchX = x;
        a.touchY = y;
        a.hasChanges = true;
        new FloodFillTask(a, 1).run();
    }
}
