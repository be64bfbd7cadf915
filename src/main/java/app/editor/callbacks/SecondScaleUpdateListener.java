/*
 * Passes the animator's current float value straight to the controller's applyFraction on each
 * frame, just as ScaleUpdateListener does, and keeps no state of its own.
 */
package app.editor.callbacks;

import android.animation.ValueAnimator;

public final class SecondScaleUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final ClickActions controller;

    public SecondScaleUpdateListener(
            ClickActions controller) {
        this.controller =
                controller;
    }

    @Override
    public void onAnimationUpdate(
            ValueAnimator animator) {

        controller.applyFraction(
                (float) animator.getAnimatedValue()
        );
    }

}
