/*
 * Each animation frame's value is copied onto the controller's start, middle and end views as
 * alpha, so the present views fade together. Any of the three that is null is skipped, and the
 * listener keeps no state beyond the controller reference.
 */
package app.editor.callbacks;

import android.animation.ValueAnimator;

/**
 * Applies the animated value as alpha to the start, middle and end views.
 */
public final class AlphaFadeListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final ClickActions controller;

    public AlphaFadeListener(
            ClickActions controller) {

        this.controller =
                controller;
    }

    @Override
    public void onAnimationUpdate(
            ValueAnimator animator) {

        // The cast needs an animator that produces floats, such as one built with ofFloat; an int
        // animator would throw ClassCastException here.
        float value =
                (float)
                        animator.getAnimatedValue();

        if (controller.startView != null) {

            controller.startView
                    .setAlpha(value);
        }

        if (controller.middleView != null) {

            controller.middleView
                    .setAlpha(value);
        }

        if (controller.endView != null) {

            controller.endView
                    .setAlpha(value);
        }
    }

}
