// Stands in for the members of Material's BottomAppBar (com.google.android.material 1.4.0) that the
// app.bottomappbar fragments reach but the served class keeps private or protected: its mode and
// menu animators, its pending menu resource, getFabTranslationX and getActionMenuViewTranslationX.
package widgets;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.internal.ViewUtils;

/**
 * The bar itself never writes modeAnimator, menuAnimator or pendingMenuResId, unlike the private
 * fields of the served bar. They stay null or 0 unless a caller sets them.
 */
public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    /** The running fab alignment mode animation, or null. */
    public Animator modeAnimator;
    /** The running menu animation, or null. */
    public Animator menuAnimator;
    /** A menu resource waiting to replace the current menu, or 0. */
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        super(context);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Horizontal offset of the fab for an alignment mode: 0 when centred, else half the bar's
     * width less the end-mode offset, mirrored in right-to-left layouts. System window insets,
     * which the served bar keeps privately, are not added.
     */
    public float getFabTranslationX(int fabAlignmentMode) {
        boolean isRtl = ViewUtils.isLayoutRtl(this);
        int fabOffsetEndMode = getResources().getDimensionPixelOffset(
                com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        return fabAlignmentMode == FAB_ALIGNMENT_MODE_END
                ? (getMeasuredWidth() / 2 - fabOffsetEndMode) * (isRtl ? -1 : 1)
                : 0;
    }

    /** Horizontal offset of the action menu view for an alignment mode and fab attachment. */
    @Override
    public int getActionMenuViewTranslationX(ActionMenuView actionMenuView, int fabAlignmentMode,
            boolean fabAttached) {
        return super.getActionMenuViewTranslationX(actionMenuView, fabAlignmentMode, fabAttached);
    }
}
