/*
 * Watches the large house ad's banner image load, so a failure removes the ad rather than leaving
 * an empty media area.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image listener for the native banner image. Its onLoadFailed empties the whole container, not only the
 * media view.
 */
public final class NativeImageListener implements RequestListener<Drawable> {
    public final ViewGroup container;

    public NativeImageListener(ViewGroup container) {
        this.container = container;
    }

    /**
     * False hands the drawable to Glide's own target handling, so the media view is set normally.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning false still lets Glide apply its default failure handling to the target.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        return false;
    }
}
