package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import widgets.BottomAppBar;

import java.util.Objects;

/**
 * Watches one animation on the bar and resets its menu animator to null when that animation ends.
 */
public final class BottomBarResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bar);
        Objects.requireNonNull(this.bar);
        // Android calls onAnimationEnd after a cancel as well, so the menu animator is reset to null
        // in both cases.
        this.bar.menuAnimator = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bar);
    }

    public BottomBarResetListener(BottomAppBar bar) {
        this.bar = bar;
    }
}
