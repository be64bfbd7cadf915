// Stands in for ExoPlayer's DefaultTimeBar (obfuscated as com.google.android.exoplayer2.ui.b_2) with
// the members app.editor.callbacks.ControlsVisibilityTask reaches: the scrubber scaling animator (L),
// the scrubber-hidden flag (N), the scrubber scale (M), the seek bounds (h) and hideScrubber (d).
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    /** Animates the scrubber scale. */
    public final ValueAnimator L = new ValueAnimator();
    /** Whether the scrubber is hidden. */
    public boolean N;
    /** The scrubber's scale, 1 when fully shown. */
    public float M = 1.0f;
    /** The area the bar draws and seeks in. */
    public final Rect h = new Rect();

    public b_2(Context context) {
        super(context);
        L.addUpdateListener(animation -> {
            M = (float) animation.getAnimatedValue();
            invalidate(h);
        });
    }

    /** Hides the scrubber, shrinking it away when animated, else at once. */
    public void d(boolean animated) {
        if (L.isStarted()) {
            L.cancel();
        }
        N = true;
        if (animated) {
            L.setFloatValues(M, 0.0f);
            L.setDuration(250);
            L.start();
        } else {
            M = 0.0f;
            invalidate(h);
        }
    }
}
