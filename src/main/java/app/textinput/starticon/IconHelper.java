/*
 * Static helpers for a TextInputLayout's icons. Two set the tint, reducing a stateful tint list to
 * one colour for the merged drawable states. One sets the click and accessibility flags from the
 * listeners present.
 */
package app.textinput.starticon;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Tint and click state of the icons shown inside a TextInputLayout.
 */
public final class IconHelper {
    private IconHelper() {
    }

    /**
     * Tints the icon's drawable with the tint list and mode. A stateful tint list is resolved
     * against the layout's and the icon's drawable states together.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                     ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wrapping and mutating give a drawable whose tint can change without affecting other
            // users of the same drawable.
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                // A stateful list is reduced to one colour for the current states, falling back to
                // its default colour when no state matches.
                int color = iconTintList.getColorForState(mergeIconState(textInputLayout, iconView),
                        iconTintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                // A list that does not change by state is applied as it is, null included.
                DrawableCompat.setTintList(icon, iconTintList);
            }
            // A null mode leaves the drawable's tint mode unchanged.
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // The new drawable is set only when wrapping produced a different object. A missing
        // drawable stays missing.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Re-tints the icon for the current drawable state; only a stateful tint list can change it.
     */
    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                                ColorStateList colorStateList) {
        Drawable icon = iconView.getDrawable();
        // There is nothing to do without an icon, or with a tint list that does not change by
        // state.
        if (icon == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int color = colorStateList.getColorForState(mergeIconState(textInputLayout, iconView),
                colorStateList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        // Unlike applyIconTint, this always sets the drawable back and leaves the tint mode alone.
        iconView.setImageDrawable(icon);
    }

    /**
     * The icon is clickable and pressable only with a click listener, long-clickable only with a
     * long-click listener, and focusable and important for accessibility with either.
     */
    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        // The click state comes from a listener already on the view. The long-click state comes
        // only from the argument, which is not attached to the view here.
        boolean iconClickable = ViewCompat.hasOnClickListeners(iconView);
        boolean iconLongClickable = onLongClickListener != null;
        boolean iconFocusable = iconClickable || iconLongClickable;
        iconView.setFocusable(iconFocusable);
        iconView.setClickable(iconClickable);
        iconView.setPressable(iconClickable);
        iconView.setLongClickable(iconLongClickable);
        // Example: a long-click listener with no click listener makes the icon focusable,
        // long-clickable and important for accessibility, but not clickable or pressable.
        ViewCompat.setImportantForAccessibility(iconView, iconFocusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private static int[] mergeIconState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        // The layout's states come first, then the icon's: [a, b] and [c] give [a, b, c]. One tint
        // list can then react to the states of both.
        int[] textInputStates = textInputLayout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        int index = textInputStates.length;
        int[] states = Arrays.copyOf(textInputStates, textInputStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, index, iconStates.length);
        return states;
    }
}
