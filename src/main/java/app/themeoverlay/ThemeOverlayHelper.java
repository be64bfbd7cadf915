/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, read from the attribute set
 * and default styles. It then applies the view's own theme attribute over the overlay so that
 * theme keeps priority.
 */
package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ThemeOverlayHelper {
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    public static Context wrapWithOverlay(Context context, AttributeSet attrSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        // With no overlay, or a context already themed with it, the caller's context is returned
        // unchanged, so nested views are not wrapped twice.
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
        // Index 0 is the platform theme attribute and index 1 is the app one, which is what the
        // fallback below relies on.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attrSet, themeAttrs);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // The platform theme attribute wins over the app one.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // For example, overlay X with app theme Y and no platform theme gives a wrapper styled
            // X then Y, and force=true lets Y's values replace X's.
            wrapper.getTheme().applyStyle(resourceId2, true);
        }
        return wrapper;
    }

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }
}
