/*
 * Refits the primary row with the controller's primaryLayout, overflowLayout and overflowButton.
 * First every overflow child except the last is returned to the front of the primary layout. Then
 * the row is measured, and if it is too wide the overflow button is shown and leading children
 * move back into overflow until the row fits. If the row fits without overflow and the indicator
 * is visible, the show animator is started.
 */
package app.editor.callbacks;

import android.view.View;

import java.util.ArrayList;

/**
 * Moves views between the primary and the overflow layout so that the
 * primary layout fits the available width.
 */
public final class LayoutRebalanceTask
        implements Runnable
{

    public final ClickActions controller;

    public LayoutRebalanceTask(ClickActions
                                       controller) {
        this.controller =
                controller;
    }

    @Override
    public void run() {

        if (controller.primaryLayout
                == null
                || controller.overflowLayout
                == null) {
            return;
        }

        int contentWidth =
                controller.root.getWidth()
                        - controller.root
                                .getPaddingLeft()
                        - controller.root
                                .getPaddingRight();

        // The view at the second-to-last overflow position is moved to index 0 of primary each
        // time, which keeps the order. For example, overflow [A,B,C,X] moves C, then B, then A,
        // leaving primary starting [A,B,C] and overflow [X].
        while (
                controller.overflowLayout
                        .getChildCount()
                        > 1) {

            int moveIndex =
                    controller
                            .overflowLayout
                            .getChildCount()
                            - 2;

            View moved =
                    controller
                            .overflowLayout
                            .getChildAt(
                                    moveIndex);

            controller
                    .overflowLayout
                    .removeViewAt(
                            moveIndex);

            controller
                    .primaryLayout
                    .addView(
                            moved,
                            0);
        }

        if (controller
                .overflowButton
                != null) {

            controller
                    .overflowButton
                    .setVisibility(
                            View.GONE);
        }

        // The width sum starts from the menu view and adds every primary child except the last,
        // which is never measured or moved.
        int width =
                ClickActions.measureWidth(
                        controller
                                .menuView);

        int lastIndex =
                controller
                        .primaryLayout
                        .getChildCount()
                        - 1;

        for (int i = 0;
             i < lastIndex;
             i++) {

            width +=
                    ClickActions.measureWidth(
                            controller
                                    .primaryLayout
                                    .getChildAt(i));
        }

        if (width > contentWidth) {

            if (controller
                    .overflowButton
                    != null) {

                controller
                        .overflowButton
                        .setVisibility(
                                View.VISIBLE);

                // Showing the overflow button takes room from the row, so its width joins the sum.
                width +=
                        ClickActions.measureWidth(
                                controller
                                        .overflowButton);
            }

            ArrayList<View> moves =
                    new ArrayList<>();

            // Children are taken from the front until the row fits. For example, content 300 and
            // width 380 with children of 50, 40 and 60 move the first two (380 to 330 to 290). If
            // the row never fits, every child but the last moves.
            for (int i = 0;
                 i < lastIndex;
                 i++) {

                View child =
                        controller
                                .primaryLayout
                                .getChildAt(i);

                width -=
                        ClickActions.measureWidth(child);

                moves.add(child);

                if (width <= contentWidth) {
                    break;
                }
            }

            if (!moves.isEmpty()) {

                controller
                        .primaryLayout
                        .removeViews(
                                0,
                                moves.size());

                for (int i = 0;
                     i < moves.size();
                     i++) {

                    // Each move is inserted before overflow's last child, so the moved views keep
                    // their order ahead of it.
                    int insertAt =
                            controller
                                    .overflowLayout
                                    .getChildCount()
                                    - 1;

                    controller
                            .overflowLayout
                            .addView(
                                    moves.get(i),
                                    insertAt);
                }
            }

            // Returning here skips the indicator animation whenever overflow was needed.
            return;
        }

        // The show animator starts only if it is not already running, and the hide animator is
        // cancelled first, so the two never run at once.
        if (controller
                .indicatorView != null
                && controller.indicatorView
                .getVisibility()
                == View.VISIBLE
                && !controller.showAnimator
                .isStarted()) {

            controller
                    .hideAnimator
                    .cancel();

            controller
                    .showAnimator
                    .start();
        }
    }

}
