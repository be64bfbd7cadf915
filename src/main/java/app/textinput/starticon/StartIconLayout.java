/*
 * Horizontal strip at the start of a text input layout that holds an optional start icon followed
 * by optional prefix text. The constructor builds both children from styled attributes; the
 * setters then keep the icon, its listeners and its visibility in step. Every change to icon
 * visibility, the prefix or the hidden flag runs through updateVisibility, which hides the whole
 * strip when neither child shows and tells the layout to refresh its dummy drawables. The prefix
 * padding follows the edit text's compound padding and is recomputed on each measure.
 */
package app.textinput.starticon;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import widgets.TextInputLayout;

import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.ViewUtils;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    /**
     * Null when the attribute text is empty, so an empty prefix and a missing one are treated
     * alike.
     */
    public CharSequence prefixText;
    /**
     * The tint list and mode are kept so they can be reapplied whenever a new drawable is set;
     * each is null when its attribute is absent.
     */
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Stored so setStartIconOnClickListener can pass the current long-click listener to
     * IconHelper.setIconClickable.
     */
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * When true, the prefix stays gone even if prefixText is set.
     */
    public boolean textHidden;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts gone (8) and horizontal (0); updateVisibility at the end of the constructor
        // decides the real visibility. The width wraps, the height matches the parent, and the
        // gravity is start.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching, so the button gets layout params from this strip; it is
        // added explicitly below, before the prefix.
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = checkableImageButton;
        AppCompatTextView prefixView = new AppCompatTextView(getContext(), null);
        this.prefixTextView = prefixView;
        // At a font scale of at least 1.3, the icon's end margin is set to 0.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams(), 0);
        }
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            this.startIconTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        // The content description and checkability are read only when a drawable is given;
        // checkability defaults to true.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                setStartIconContentDescription(attributes.getText(R.styleable.TextInputLayout_startIconContentDescription));
            }
            checkableImageButton.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        prefixView.setVisibility(8);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ViewCompat.setAccessibilityLiveRegion(prefixView, 1);
        TextViewCompat.setTextAppearance(prefixView, attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // The view gets the raw text, but prefixText stores null for empty text, which keeps the
        // prefix hidden.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixView.setText(prefix);
        updateVisibility();
        addView(checkableImageButton);
        addView(prefixView);
    }

    /**
     * Compares by reference and sets the description only when the object differs.
     */
    public final void setStartIconContentDescription(CharSequence charSequence) {
        CheckableImageButton checkableImageButton = this.startIconView;
        if (checkableImageButton.getContentDescription() != charSequence) {
            checkableImageButton.setContentDescription(charSequence);
        }
    }

    /**
     * A non-null drawable is tinted with the stored tint, shown, and its drawable state refreshed.
     * Null hides the icon and clears both listeners and the description, so a hidden icon cannot
     * be clicked or announced.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        if (drawable != null) {
            IconHelper.applyIconTint(this.textInputLayout, checkableImageButton, this.startIconTintList, this.startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(this.textInputLayout, checkableImageButton, this.startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    /**
     * IconHelper.setIconClickable takes the long-click listener, so this method reads the stored
     * field instead of taking it as a parameter.
     */
    public final void setStartIconOnClickListener(View.OnClickListener onClickListener) {
        CheckableImageButton checkableImageButton = this.startIconView;
        View.OnLongClickListener onLongClickListener = this.startIconLongClickListener;
        checkableImageButton.setOnClickListener(onClickListener);
        IconHelper.setIconClickable(checkableImageButton, onLongClickListener);
    }

    public final void setStartIconOnLongClickListener(View.OnLongClickListener listener) {
        this.startIconLongClickListener = listener;
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setOnLongClickListener(listener);
        IconHelper.setIconClickable(checkableImageButton, listener);
    }

    /**
     * Does nothing when the icon already has the requested state. Otherwise it switches between
     * visible (0) and gone (8), then redoes the padding and the strip's visibility.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((this.startIconView.getVisibility() == 0) != visible) {
            this.startIconView.setVisibility(visible ? 0 : 8);
            adjustEditTextPadding();
            updateVisibility();
        }
    }

    /**
     * Returns early while the layout has no edit text. The prefix's start padding is 0 beside a
     * visible icon and otherwise copies the edit text's start padding. Its top and bottom padding
     * follow the edit text's compound padding so the prefix lines up with typed text.
     */
    public final void adjustEditTextPadding() {
        int paddingStart;
        int dimensionPixelSize;
        TextView textView = this.textInputLayout.getEditText();
        if (textView == null) {
            return;
        }
        if (this.startIconView.getVisibility() == 0) {
            paddingStart = 0;
        } else {
            paddingStart = ViewCompat.getPaddingStart(textView);
        }
        AppCompatTextView prefixView = this.prefixTextView;
        int compoundPaddingTop = textView.getCompoundPaddingTop();
        dimensionPixelSize = getContext().getResources()
                .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        ViewCompat.setPaddingRelative(prefixView, paddingStart, compoundPaddingTop, dimensionPixelSize, textView.getCompoundPaddingBottom());
    }

    /**
     * Example: with prefixText "kg", textHidden false and the icon gone, the prefix and the strip
     * are both visible. With textHidden true, the prefix is gone and, because the icon is also
     * gone, so is the strip.
     */
    public final void updateVisibility() {
        CharSequence charSequence;
        int visibility;
        int prefixVisibility;
        boolean iconVisible;
        charSequence = this.prefixText;
        visibility = 0;
        if (charSequence != null && !this.textHidden) {
            prefixVisibility = 0;
        } else {
            prefixVisibility = 8;
        }
        if (this.startIconView.getVisibility() == 0) {
            iconVisible = true;
        } else {
            iconVisible = false;
        }
        // Hidden only when neither the icon nor the prefix text is shown.
        if (!iconVisible && prefixVisibility != 0) {
            visibility = 8;
        }
        setVisibility(visibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        // Runs on every call, whether or not any visibility changed.
        this.textInputLayout.updateDummyDrawables();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is redone after each measure so it tracks the edit text's current compound
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustEditTextPadding();
    }
}
