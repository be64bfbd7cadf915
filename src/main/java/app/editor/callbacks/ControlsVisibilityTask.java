package app.editor.callbacks;

import android.view.View;
import android.view.ViewGroup;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * Applies the collapsed state to the end view, the progress view and the
 * views that may be hidden.
 */
public final class ControlsVisibilityTask
        implements Runnable
{

    public final ClickActions controller;

    public ControlsVisibilityTask(ClickActions
                                          controller) {
        this.controller =
                controller;
    }

    @Override
    public void run() {

        // The end view is shown only while collapsed; INVISIBLE keeps its layout space.
        if (controller.endView != null) {

            controller.endView.setVisibility(
                    controller.collapsed
                            ? View.VISIBLE
                            : View.INVISIBLE
            );
        }

        if (controller.progressView != null) {

            // The progress view's layout params must be MarginLayoutParams or the cast throws.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams)
                            controller
                                    .progressView
                                    .getLayoutParams();

            int bottomMargin =
                    controller
                            .root
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.exo_styled_progress_margin_bottom
                            );

            // Collapsed drops the bottom margin to 0; otherwise the dimension resource applies.
            layoutParams.bottomMargin =
                    controller.collapsed
                            ? 0
                            : bottomMargin;

            controller
                    .progressView
                    .setLayoutParams(layoutParams);

            if (
                    controller.progressView
                            instanceof
                            com.google.android.exoplayer2.ui.b_2) {

                com.google.android.exoplayer2.ui.b_2 timeBar =
                        (com.google.android.exoplayer2.ui.b_2)
                                controller
                                        .progressView;

                // Collapsed calls d(true). Mode 1 calls d(false). Mode 3 leaves the bar unchanged.
                // Any other mode cancels L if it is running, sets N and M, and invalidates h.
                if (controller.collapsed) {

                    timeBar.d(
                            true
                    );

                } else if (
                        controller.visibilityMode
                                != 1) {

                    if (
                            controller.visibilityMode
                                    != 3) {

                        if (
                                timeBar.L
                                        .isStarted()) {

                            timeBar.L
                                    .cancel();
                        }

                        timeBar.N =
                                false;

                        timeBar.M =
                                1.0f;

                        timeBar.invalidate(
                                timeBar.h
                        );
                    }

                } else {

                    timeBar.d(
                            false
                    );
                }
            }
        }

        // A view becomes INVISIBLE only when collapsed and isHidden holds; every other view is
        // made VISIBLE.
        for (View
                view :
                controller.hiddenViews) {

            view.setVisibility(
                    controller.collapsed
                            && controller.isHidden(
                            view
                    )
                            ? View.INVISIBLE
                            : View.VISIBLE
            );
        }
    }

}
