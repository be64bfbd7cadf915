/*
 * Sets the menu view's horizontal offset to the value the bar computes for the stored mode and
 * attached flag; MenuRestoreListener runs it at once, or posts it to the menu view after a menu
 * swap.
 */
package app.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import widgets.BottomAppBar;

public final class MenuTranslateTask implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int mode;
    public final boolean attached;

    public MenuTranslateTask(BottomAppBar bar, ActionMenuView actionMenuView, int mode, boolean attached) {
        this.bar = bar;
        this.menuView = actionMenuView;
        this.mode = mode;
        this.attached = attached;
    }

    @Override
    public final void run() {
        this.menuView.setTranslationX(this.bar.getActionMenuViewTranslationX(this.menuView, this.mode, this.attached));
    }
}
