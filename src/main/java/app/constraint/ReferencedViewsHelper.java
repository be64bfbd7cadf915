package app.constraint;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import helper.HelperSource;

import androidx.constraintlayout.widget.R;

/**
 * ConstraintHelper that stores a progress value and two boolean attributes; begin and end do
 * nothing.
 */
public final class ReferencedViewsHelper
        extends ConstraintHelper
        implements HelperSource {

    public float progress;
    public boolean isFlagZero;
    public boolean isFlagOne;
    public View[] views;

    @Override
    public final void begin() {
    }

    @Override
    public final void end() {
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MotionHelper);
            int indexCount = typedArray.getIndexCount();
            for (int i10 = 0; i10 < indexCount; ++i10) {
                int index = typedArray.getIndex(i10);
                // onShow sets isFlagZero and onHide sets isFlagOne; the indices come from the
                // MotionHelper styleable itself, so they match its attribute order.
                if (index == R.styleable.MotionHelper_onShow) {
                    this.isFlagZero = typedArray.getBoolean(index, this.isFlagZero);
                    continue;
                }
                if (index != R.styleable.MotionHelper_onHide) continue;
                this.isFlagOne = typedArray.getBoolean(index, this.isFlagOne);
            }
            // The TypedArray must not be read after recycle.
            typedArray.recycle();
        }
    }

    /**
     * Resolving views requires the helper to be attached with a ConstraintLayout parent when ids
     * are referenced.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (this.mCount > 0) {
            // Resolve the referenced ids into views of the parent layout.
            ConstraintLayout parent = (ConstraintLayout) this.getParent();
            // getViews reuses its array unless the referenced id count has changed; getViewById
            // returns null for an id not among the parent's children, so entries may be null.
            this.views = this.getViews(parent);
            for (int i10 = 0; i10 < this.mCount; ++i10) {
                View view = this.views[i10];
            }
        } else {
            ViewGroup viewGroup = (ViewGroup) this.getParent();
            int n = viewGroup.getChildCount();
            for (int i11 = 0; i11 < n; ++i11) {
                View view = viewGroup.getChildAt(i11);
                boolean bl = view instanceof ReferencedViewsHelper;
            }
        }
    }

    public float getProgress() {
        return this.progress;
    }

    protected ReferencedViewsHelper() {
        super(null);
    }

}
