package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomBarStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarStartListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bar = this.bar;
        // Throws a NullPointerException only when the bar is null, as the bar's other
        // listeners do.
        Objects.requireNonNull(bar);
    }
}
