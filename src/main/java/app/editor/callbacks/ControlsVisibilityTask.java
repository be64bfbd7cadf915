/*
 * LayoutChangeListener posts this task when it flips the controller's collapsed flag, and the task
 * then makes the views match that flag. The end view is visible only while collapsed, and the
 * progress bar loses its bottom margin while collapsed. The time bar's scrubber is hidden or
 * restored, and listed views that isHidden marks are hidden while collapsed. The task reads
 * collapsed, visibilityMode and hiddenViews at run time, so it applies the state that holds when
 * the post runs, not when it was queued.
 */
package app.editor.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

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

        if (controller.endView != null) {

            controller.endView.setVisibility(
                    controller.collapsed
                            ? View.VISIBLE
                            : View.INVISIBLE
            );
        }

        if (controller.progressView != null) {

            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams)
                            controller
                                    .progressView
                                    .getLayoutParams();

            // The uncollapsed margin comes from the dimension resource, converted to whole pixels.
            int bottomMargin =
                    controller
                            .root
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.exo_styled_progress_margin_bottom
                            );

            layoutParams.bottomMargin =
                    controller.collapsed
                            ? 0
                            : bottomMargin;

            // The params must be set again so the view requests a new layout; changing the margin
            // on the params object alone is not applied.
            controller
                    .progressView
                    .setLayoutParams(layoutParams);

            if (
                    controller.progressView
                            instanceof
                            DefaultTimeBar) {

                DefaultTimeBar timeBar =
                        (DefaultTimeBar)
                                controller
                                        .progressView;

                // Collapsed hides the scrubber animated, mode 1 at once. Mode 3 leaves the bar
                // unchanged. Any other mode shows the scrubber again at full scale.
                if (controller.collapsed) {

                    timeBar.hideScrubber(
                            true
                    );

                } else if (
                        controller.visibilityMode
                                != 1) {

                    if (
                            controller.visibilityMode
                                    != 3) {

                        // A running scale animation would keep writing scrubberScale, so it is
                        // cancelled before the scale is forced to 1.
                        if (
                                timeBar.scrubberScalingAnimator
                                        .isStarted()) {

                            timeBar.scrubberScalingAnimator
                                    .cancel();
                        }

                        timeBar.scrubberHidden =
                                false;

                        timeBar.scrubberScale =
                                1.0f;

                        // Redraws only the seekBounds area, so the restored scrubber appears at
                        // once.
                        timeBar.invalidate(
                                timeBar.seekBounds
                        );
                    }

                } else {

                    timeBar.hideScrubber(
                            false
                    );
                }
            }
        }

        for (View
                view :
                controller.hiddenViews) {

            // For example, with collapsed true, a view that isHidden accepts becomes INVISIBLE,
            // which keeps its space in the layout. When collapsed is false, every view in the list
            // is made VISIBLE again, whatever isHidden says.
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
