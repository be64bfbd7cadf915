/*
 * Holds the paints, path and color stops used to draw a soft shadow. The constructor creates the
 * paints and calls applyShadowColor with opaque black. applyShadowColor derives three alpha
 * variants of one color (68, 20 and 0 out of 255) and puts the strongest on shadowPaint. The
 * static color arrays start zero-filled and are not filled here; only their gradient positions are
 * fixed.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowColors {
    public Paint clearPaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Paint outlinePaint;
    public final Path shadowPath;
    public int alphaHigh;
    public int alphaLow;
    public int alphaMid;
    public static final int[] ambientColors;
    public static final float[] ambientPositions;
    public static final int[] gradientColors;
    public static final float[] gradientPositions;

    static {
        gradientColors = new int[3];
        gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
        ambientColors = new int[4];
        ambientPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ShadowColors() {
        Paint paint;
        this.shadowPath = new Path();
        this.shadowPaint = new Paint();
        this.clearPaint = paint = new Paint();
        this.applyShadowColor(-16777216);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. outlinePaint copies fillPaint's settings, including the
        // FILL style.
        this.fillPaint = paint = new Paint(4);
        paint.setStyle(Paint.Style.FILL);
        this.outlinePaint = new Paint(paint);
    }

    public final void applyShadowColor(int n) {
        this.alphaHigh = ColorUtils.setAlphaComponent(n, 68);
        this.alphaMid = ColorUtils.setAlphaComponent(n, 20);
        this.alphaLow = ColorUtils.setAlphaComponent(n, 0);
        this.shadowPaint.setColor(this.alphaHigh);
    }
}
