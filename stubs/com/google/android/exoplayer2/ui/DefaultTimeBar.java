// Stands in for ExoPlayer's DefaultTimeBar with the members that
// app.editor.callbacks.ControlsVisibilityTask reaches.
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Draws nothing, unlike ExoPlayer's bar, which paints the played, buffered and scrubber parts.
 * Here the scale and bounds are only stored and invalidated.
 */
public class DefaultTimeBar extends View {
    public final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
    public boolean scrubberHidden;
    /** The scrubber's scale, 1 when fully shown. */
    public float scrubberScale = 1.0f;
    /** The area the bar draws and seeks in. */
    public final Rect seekBounds = new Rect();

    public DefaultTimeBar(Context context) {
        super(context);
        scrubberScalingAnimator.addUpdateListener(animation -> {
            scrubberScale = (float) animation.getAnimatedValue();
            invalidate(seekBounds);
        });
    }

    /** Hides the scrubber, shrinking it away when animated, else at once. */
    public void hideScrubber(boolean animated) {
        if (scrubberScalingAnimator.isStarted()) {
            scrubberScalingAnimator.cancel();
        }
        scrubberHidden = true;
        if (animated) {
            scrubberScalingAnimator.setFloatValues(scrubberScale, 0.0f);
            scrubberScalingAnimator.setDuration(250);
            scrubberScalingAnimator.start();
        } else {
            scrubberScale = 0.0f;
            invalidate(seekBounds);
        }
    }
}
