/*
 * An overlay view that only draws. Callers set the finger position, brush width, vertical offset
 * and mode through setters, and onDraw paints a red marker for the mode at the offset point plus a
 * blue dot at the finger. None of the setters calls invalidate, so a caller must invalidate the
 * view after a change for it to be drawn.
 */
package com.rs.newphotosuiteditor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's brush, drawn over the image. The finger is at (centerx, centery); the brush is
 * drawn offset pixels above it, where the eraser works. Mode 0 draws nothing (pan), 1 the brush
 * circle of radius width (erase and restore), 2 a target mark (colour erase and fill), 3 a small
 * point (lasso).
 */
public class BrushView extends View {
    private int offset;
    private float centerx;
    private float centery;
    private float width;
    /**
     * Starts at 1, so a fresh view draws the brush circle, with radius 0 until setWidth is called.
     */
    private int mode = 1;
    /**
     * One Paint is reused for every frame. Each onDraw sets its style, stroke width and colour
     * before the first draw, so nothing carries over from the previous frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context) {
        super(context);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setCenterx(float centerx) {
        this.centerx = centerx;
    }

    public void setCentery(float centery) {
        this.centery = centery;
    }

    public float getCentery() {
        return centery;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 0) {
            return;
        }
        // Stroke and mark sizes are given in dp and multiplied by density: at density 3 the stroke
        // is 6 px and the target radius 36 px. width is used as given, in pixels.
        float density = getResources().getDisplayMetrics().density;
        // The marker's centre is offset pixels above the finger: a finger at y 500 with offset 100
        // puts it at 400.
        float y = centery - offset;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.RED);
        if (mode == 1) {
            canvas.drawCircle(centerx, y, width, paint);
        } else if (mode == 2) {
            float r = 12 * density;
            canvas.drawCircle(centerx, y, r, paint);
            canvas.drawLine(centerx - r, y, centerx + r, y, paint);
            canvas.drawLine(centerx, y - r, centerx, y + r, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerx, y, 4 * density, paint);
        }
        // The finger's own place, so the offset is easy to follow.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(centerx, centery, 6 * density, paint);
    }
}
