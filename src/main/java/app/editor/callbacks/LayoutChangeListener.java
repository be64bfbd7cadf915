/*
 * Runs after each layout of the observed view and decides from measured sizes whether the controls
 * should be collapsed. A change in that decision posts a ControlsVisibilityTask, and a width
 * change while not collapsed posts a LayoutRebalanceTask. Both are posted rather than run inline,
 * so the view changes happen after the current layout pass.
 */
package app.editor.callbacks;

import android.view.View;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener {

    public final ClickActions controller;

    public LayoutChangeListener(ClickActions controller) {
        this.controller = controller;
    }

    @Override
    public void onLayoutChange(View view, int left, int top,
                               int right, int bottom,
                               int prevLeft, int prevTop,
                               int prevRight, int prevBottom) {

        // Content size is the root's size minus its padding; for example, a width of 400 with 16
        // padding on each side gives 368.
        int contentWidth =
                controller.root
                        .getWidth()
                        -
                        controller.root
                                .getPaddingLeft()
                        -
                        controller.root
                                .getPaddingRight();

        int contentHeight =
                controller.root.getHeight()
                        -
                        controller.root
                                .getPaddingBottom()
                        -
                        controller.root
                                .getPaddingTop();

        int centerWidth =
                ClickActions.measureWidth(
                        controller
                                .middleView);

        // The middle view's horizontal padding is taken off its measured width; a null middle view
        // subtracts nothing.
        centerWidth -=
                controller
                        .middleView != null
                        ? controller.middleView
                        .getPaddingLeft()
                        +
                        controller.middleView
                                .getPaddingRight()
                        : 0;

        int centerHeight =
                ClickActions.measureHeight(
                        controller
                                .middleView);

        // Vertical padding is removed the same way, giving the middle view's inner height.
        centerHeight -=
                controller
                        .middleView != null
                        ? controller.middleView
                        .getPaddingTop()
                        +
                        controller.middleView
                                .getPaddingBottom()
                        : 0;

        // Collapse when the content area is not larger than the needed size
        boolean endsWidth =
                contentWidth
                        <=
                        Math.max(
                                centerWidth,
                                ClickActions.measureWidth(
                                        controller
                                                .menuView)
                                        +
                                        ClickActions.measureWidth(
                                                controller
                                                        .overflowButton));

        // Height collapses too when there is no more room than the middle view plus two spacer
        // heights. For example, contentHeight 100, centerHeight 60 and a 20-pixel spacer give 100
        // <= 100, so the controls collapse.
        boolean endsHeight =
                contentHeight
                        <=
                        centerHeight +
                                (ClickActions.measureHeight(
                                        controller
                                                .spacerView)
                                        * 2);

        boolean shouldCollapse =
                endsWidth
                        ||
                        endsHeight;

        // The flag is written before the post, so the posted task reads the new value, and layouts
        // that reach the same result post nothing.
        if (controller.collapsed
                != shouldCollapse) {

            controller.collapsed =
                    shouldCollapse;

            view.post(
                    new ControlsVisibilityTask(
                            controller));
        }

        // Only a change in the observed view's own width counts; height-only changes never trigger
        // a rebalance.
        boolean widthChanged =

                (right - left)
                        !=
                        (prevRight - prevLeft);

        // This reads collapsed after the update above, so a layout that has just collapsed skips
        // rebalancing.
        if (!controller.collapsed
                && widthChanged) {

            view.post(
                    new LayoutRebalanceTask(
                            controller));
        }
    }

}
