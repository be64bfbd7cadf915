package app.bottomappbar;

import widgets.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Sets the button's horizontal offset from the bar, then shows it with a nested callback.
 */
public final class FabTranslateCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int mode;

    public FabTranslateCallback(BottomAppBar bar, int mode) {
        this.bar = bar;
        this.mode = mode;
    }

    @Override
    public final void onHidden(FloatingActionButton button) {
        // The offset is the bar's fab translation for this stored mode, and it is applied before
        // show is called.
        button.setTranslationX(this.bar.getFabTranslationX(this.mode));
        button.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton shownButton) {
                BottomAppBar appBar = FabTranslateCallback.this.bar;
                Objects.requireNonNull(appBar);
            }
        });
    }
}
