package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Sets the button's horizontal offset from the bar, then calls m with a nested callback and true.
 */
public final class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int mode;

    public FabTranslateCallback(BottomAppBar bar, int mode) {
        this.bar = bar;
        this.mode = mode;
    }

    @Override
    public final void a(FloatingActionButton button) {
        // The offset is whatever the bar's A returns for this stored mode, and it is applied
        // before m is called.
        button.setTranslationX(this.bar.A(this.mode));
        button.m(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar appBar = FabTranslateCallback.this.bar;
                int ignoredConstant = BottomAppBar.k0_3;
                Objects.requireNonNull(appBar);
            }
        }, true);
    }
}
