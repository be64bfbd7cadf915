/*
 * Sets the animator's current float value as the alpha of each of the controller's start, middle
 * and end views that is present, so they fade together. Null views are skipped.
 */
package app.editor.callbacks;

import android.animation.ValueAnimator;

public final class SecondAlphaFadeListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final ClickActions controller;

    public SecondAlphaFadeListener(
            ClickActions controller) {

        this.controller =
                controller;
    }

    @Override
    public void onAnimationUpdate(
            ValueAnimator animator) {

        // The value is applied exactly as the animator gives it; nothing here limits it to the 0
        // to 1 alpha range.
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
