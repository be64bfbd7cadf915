package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import widgets.BottomAppBar;

import java.util.Objects;

/**
 * Watches one animation on the bar and resets its mode animator to null once that animation ends.
 */
public final class BottomBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bar);
        // Android calls onAnimationEnd after onAnimationCancel too, so the mode animator is reset to
        // null whether the animation finished or was cancelled.
        this.bar.modeAnimator = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bar);
    }

    public BottomBarEndListener(BottomAppBar bar) {
        this.bar = bar;
    }
}
