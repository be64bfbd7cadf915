package app.ads2;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import l3.f_2;

/**
 * Image listener for the native banner image. Its c() empties the whole container, not only the
 * media view.
 */
public final class NativeImageListener implements f_2<Drawable> {
    public final ViewGroup container;

    public NativeImageListener(ViewGroup container) {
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
