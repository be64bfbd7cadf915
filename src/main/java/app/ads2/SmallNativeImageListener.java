package app.ads2;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import l3.f_2;

/**
 * Image listener for the small house ad. Its c() empties the whole container, not only the icon.
 */
public final class SmallNativeImageListener implements f_2<Drawable> {
    public final ViewGroup container;

    public SmallNativeImageListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void b(Object resource) {
        Drawable resource1 = (Drawable) resource;
    }

    @Override
    public final void c() {
        container.removeAllViews();
    }
}
