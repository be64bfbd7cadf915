/*
 * Keeps one Matrix that maps the drawable into the view. resetToFit rebuilds it as a
 * fit-and-centre whenever a bitmap is set or the view is resized, and touch gestures post scales
 * and translations onto it while pan is on. The matrix is changed only in those places, and each
 * change is followed by apply, which reads the scale and translation back into currentZoom and
 * transForm and pushes the matrix to the view, so those fields match what is drawn.
 * normalizedScale is tracked separately: each fit resets it to 1 and a pinch clamps it between 1
 * and 5.
 */
package com.rs.newphotosuiteditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture fitted and centred. With pan on, one finger drags the
 * picture and two fingers pinch-zoom it; with pan off it is a plain image view. transForm is the
 * picture's top-left corner in view pixels, currentZoom the view pixels one picture pixel takes,
 * normalizedScale the zoom over the fitted size (1 = fitted).
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF transForm = new PointF();
    /**
     * Last finger position seen during a pan, in view pixels; each one-finger move translates by
     * the difference from it.
     */
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float currentZoom = 1f;
    private float normalizedScale = 1f;
    private boolean pan = false;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with imageMatrix instead of its own fitting,
        // which is what lets the gestures move the picture at all.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Worked example: at normalizedScale 4 a pinch factor of 1.5 would give 6, which
                // is clamped to 5, so factor = 5 / 4 = 1.25 and the matrix grows by only 1.25. At
                // either limit the factor becomes 1 and the picture stays put.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, normalizedScale * detector.getScaleFactor()));
                float factor = scale / normalizedScale;
                normalizedScale = scale;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public boolean getPan() {
        return pan;
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public PointF getTransForm() {
        return transForm;
    }

    public float getNormalizedScale() {
        return normalizedScale;
    }

    /**
     * Sets only the number; the matrix is not rescaled, so the next pinch clamps and scales
     * relative to this value.
     */
    public void setNormalizedScale(float normalizedScale) {
        this.normalizedScale = normalizedScale;
    }

    /** Fits the picture into the view, centred, at zoom 1. */
    public void resetToFit() {
        Drawable drawable = getDrawable();
        // This is reset before the checks, so a view with no drawable or no size still reports
        // scale 1 while its matrix keeps its old transform.
        normalizedScale = 1f;
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole picture fit. A 2000×1000 picture in a 1000×1000 view
        // gives min(0.5, 1) = 0.5, so it shows at 1000×500 and is then translated by (0, 250) to
        // centre it.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        apply();
    }

    private void apply() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        currentZoom = values[Matrix.MSCALE_X];
        transForm.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetToFit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change, so any pan or zoom is dropped when the view is resized.
        resetToFit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With pan off, touches get the normal image view handling and the matrix is never
        // changed.
        if (!pan) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first so it can track pinches; the drag below stands
        // aside while a pinch is in progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves drag. last is still updated on multi-finger moves, so
                // the drag resumes from the current position without a jump.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    apply();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left up carries on the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
