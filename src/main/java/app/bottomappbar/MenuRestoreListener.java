package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import widgets.BottomAppBar;

import java.util.Objects;

/**
 * When the animation ends, applies any pending menu resource and then moves the menu view. A run
 * that was cancelled does neither.
 */
public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean attached;

    public MenuRestoreListener(BottomAppBar bar, ActionMenuView actionMenuView, int mode, boolean attached) {
        this.bar = bar;
        this.menuView = actionMenuView;
        this.mode = mode;
        this.attached = attached;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
        // cancelled run from touching the menu.
        if (this.cancelled) {
            return;
        }
        BottomAppBar bar = this.bar;
        int pendingMenu = bar.pendingMenuResId;
        boolean menuReplaced = pendingMenu != 0;
        // A nonzero pending menu resource is used up only once. It is set back to 0 before the menu
        // is cleared and inflated, so a later end does not repeat the swap.
        if (pendingMenu != 0) {
            bar.pendingMenuResId = 0;
            bar.getMenu().clear();
            bar.inflateMenu(pendingMenu);
        }
        BottomAppBar bar2 = this.bar;
        final ActionMenuView actionMenuView = this.menuView;
        final int menuMode = this.mode;
        final boolean menuAttached = this.attached;
        Objects.requireNonNull(bar2);
        MenuTranslateTask translateTask = new MenuTranslateTask(bar2, actionMenuView, menuMode, menuAttached);
        // A freshly inflated menu is laid out first, so the move waits for the next frame.
        if (!menuReplaced) {
            translateTask.run();
        } else {
            actionMenuView.post(translateTask);
        }
    }
}
