/*
 * Holds a panel and its opening button. The static handleClick picks the slide's direction by
 * which view was clicked.
 */
package app.editor.callbacks;

import android.view.View;

/**
 * Slides a toolbar panel in from its end edge and back out again. A click on the open button
 * slides the panel in; a click on any other view wired to the slider slides it out.
 */
public final class ToolbarSlider {
    public final View panel;
    public final View openButton;

    public ToolbarSlider(View panel, View openButton) {
        this.panel = panel;
        this.openButton = openButton;
    }

    public static void handleClick(ToolbarSlider slider, View view) {
        View panel = slider.panel;
        // Cancelling first stops a slide in flight. A cancelled close never runs its end action,
        // so it cannot hide a panel that is being opened.
        panel.animate().cancel();
        if (view == slider.openButton) {
            // Starts one panel width out and slides into place.
            panel.setTranslationX(panel.getWidth());
            panel.setVisibility(View.VISIBLE);
            // Example: a panel 200 wide starts at translationX 200 and reaches 0 after 250 ms.
            panel.animate().translationX(0.0f).setDuration(250).withEndAction(null);
        } else {
            // Slides out by its own width, then leaves the layout.
            panel.animate().translationX(panel.getWidth()).setDuration(250)
                    .withEndAction(() -> panel.setVisibility(View.GONE));
        }
    }
}
