/*
 * Forwards each animation frame's float value to the controller's applyFraction, so one animator
 * drives whatever that method updates. The animator must produce floats, or the cast throws.
 */
package app.editor.callbacks;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final ClickActions controller;

    public ScaleUpdateListener(ClickActions controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        controller.applyFraction(
                (float) animator.getAnimatedValue()
        );
    }
}
