/*
 * Every touch is turned into bitmap coordinates, and then the activity's mode picks the action.
 * Strokes grow currentPath on maskCanvas and go into history on release. Taps in modes 3 and 4
 * hand the point to the activity. All of this reads and writes the EraserActivity's public fields
 * directly, and every finished change goes through commit.
 */
package app.activity.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

/**
 * The eraser's touches on the image. The point worked on is offset pixels above the finger, taken
 * through the view's zoom and transform to bitmap pixels. Modes 1 (erase) and 2 (restore) draw a
 * stroke, mode 7 a lasso that closes on release; a tap in mode 3 erases the touched colour, a tap
 * in mode 4 fills from the touched point. In pan mode the view's own onTouchEvent pans and zooms.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    public final EraserActivity activity;

    public ImageTouchListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EraserActivity a = this.activity;
        if (a.panMode) {
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent handles
            // pan and zoom.
            return false;
        }
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        // The brush is set up from the raw screen point on every event, before the mode is
        // checked.
        a.setupBrush(x, y);
        PointF transform = a.getTransform();
        float zoom = a.getZoom();
        // Example: with x 300, transform.x 100 and zoom 2, bx is 100. With y 500, offset 100,
        // transform.y 0 and zoom 2, by is 200.
        float bx = (x - transform.x) / zoom;
        float by = (y - a.offset - transform.y) / zoom;
        Bitmap mask = a.maskBitmap;
        // Only the taps in modes 3 and 4 read inside. Strokes may run past the bitmap's edges.
        boolean inside = bx >= 0 && by >= 0 && bx < mask.getWidth() && by < mask.getHeight();

        // Modes other than 1, 2, 3, 4 and 7 do nothing, but the touch is still consumed so the
        // gesture keeps coming here.
        switch (a.mode) {
            case 1:
            case 2:
            case 7:
                if (action == MotionEvent.ACTION_DOWN) {
                    // The path begins at the first touch; later events only extend it.
                    a.currentPath.moveTo(bx, by);
                    // The stroke is as wide in bitmap pixels as the brush circle is on screen.
                    a.strokeWidth = (int) (a.brushWidth / zoom);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    a.currentPath.lineTo(bx, by);
                    // Each move draws the whole path again, with a new Paint built for the current
                    // mode.
                    a.maskCanvas.drawPath(a.currentPath, strokePaint(a, zoom));
                    a.drawingImageView.invalidate();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // CANCEL ends the stroke the same way as UP, so an interrupted stroke is still
                    // committed.
                    a.currentPath.lineTo(bx, by);
                    if (a.mode == 7) {
                        a.currentPath.close();
                    }
                    commit(a);
                    a.redrawPaths(false);
                }
                break;
            case 3:
                // Acts on release only, and only inside the bitmap, because getPixel throws for
                // coordinates outside it.
                if (action == MotionEvent.ACTION_UP && inside) {
                    // Truncating to int picks the pixel: a bx of 100.7 becomes 100.
                    a.touchX = (int) bx;
                    a.touchY = (int) by;
                    a.eraseColor(mask, mask.getPixel(a.touchX, a.touchY));
                    // A history entry is made only when currentPoints holds something after
                    // eraseColor.
                    if (!a.currentPoints.isEmpty()) {
                        commit(a);
                    }
                }
                break;
            case 4:
                // Same conditions as mode 3: on release, and inside the bitmap. No history entry
                // is made here.
                if (action == MotionEvent.ACTION_UP && inside) {
                    a.touchX = (int) bx;
                    a.touchY = (int) by;
                    // A new fill: the last one is kept, not replaced.
                    a.fillPending = false;
                    a.hasChanges = true;
                    a.showProgress();
                }
                break;
        }
        return true;
    }

    /** The paint that shows the stroke in progress, as redrawPaths will replay it. */
    private static Paint strokePaint(EraserActivity a, float zoom) {
        // Round joins and caps keep the stroke smooth at its turns and ends.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(a.strokeWidth);
        if (a.mode == 1) {
            // A transparent colour under SRC replaces the mask's pixels outright instead of
            // blending with them.
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else if (a.mode == 2) {
            paint.setColor(Color.WHITE);
            // The scaled image, repeated, supplies the colour, so the stroke paints those image
            // pixels back onto the mask.
            paint.setShader(new BitmapShader(a.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            // The lasso's outline; the release redraws the mask without it.
            paint.setColor(Color.RED);
            // This overrides the brush width. A width of 2 / zoom bitmap pixels shows as 2 screen
            // pixels; at zoom 4 it is 0.5.
            paint.setStrokeWidth(2 / zoom);
        }
        return paint;
    }

    /** A finished change goes into history; redo is gone and undo is open. */
    public static void commit(EraserActivity a) {
        a.commitCurrentPath();
        a.clearRedoHistory();
        // Every commit enables undo. The redo button's state is not touched here.
        a.undoBtn.setEnabled(true);
        a.hasChanges = true;
    }
}
