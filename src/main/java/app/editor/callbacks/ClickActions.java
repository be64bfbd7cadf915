/*
 * Owns the animators and the layout listener of a control bar, while the views are public fields
 * that the builder fills after construction. Layout changes of root drive collapsing and refitting
 * through task objects, and refresh runs the same tasks on demand. handleClick starts the overflow
 * slides. applyFraction and the animator listeners skip any view left null.
 */
package app.editor.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a player's control bar inside root: collapses the controls when root is too small for
 * them (LayoutChangeListener, ControlsVisibilityTask), moves the controls that do not fit from the
 * primary row into the overflow row (LayoutRebalanceTask), and slides the overflow row in and out
 * (hideAnimator, showAnimator, applyFraction). The views are set by the one who builds the bar;
 * any of them may be null.
 */
public final class ClickActions {
    public final View root;
    /** Background behind the middle controls; fades with them. */
    public View startView;
    /** The middle controls. */
    public View middleView;
    /** Controls shown only while collapsed. */
    public View endView;
    /** The progress bar. */
    public View progressView;
    /** The view at the start of the bottom bar, before the primary row. */
    public View menuView;
    /** The button that opens the overflow row. */
    public View overflowButton;
    /** The bottom bar. */
    public View spacerView;
    /** The row of controls shown on the bottom bar. */
    public ViewGroup primaryLayout;
    /** The row of controls that did not fit; its last child is the button that closes it. */
    public ViewGroup overflowLayout;
    /** The view that holds the overflow row; visible while the overflow row is open. */
    public View indicatorView;
    /** Views that the collapsed state may hide (see isHidden). */
    public final List<View> hiddenViews = new ArrayList<>();
    /** Whether root is too small for the full controls. */
    public boolean collapsed;
    /** 1 while only the progress bar shows, 3 while the controls animate out, else 0. */
    public int visibilityMode;
    /** Slides the overflow row in over the primary row. */
    public final ValueAnimator hideAnimator;
    /** Slides the overflow row out and brings the primary row back. */
    public final ValueAnimator showAnimator;
    /** Fades the start, middle and end views out. */
    public final ValueAnimator scrollAnimator;

    /**
     * The animators and the layout listener are made here, before any view field is set, so each
     * listener reads the fields when it runs, not when it is built.
     */
    public ClickActions(View root) {
        this.root = root;
        hideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // All three animations last 250 ms.
        hideAnimator.setDuration(250);
        hideAnimator.addUpdateListener(new ScaleUpdateListener(this));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // When the open slide starts, the primary row is hidden at once and the overflow
                // holder is shown, so only the overflow row is seen while it moves.
                if (primaryLayout != null) {
                    primaryLayout.setVisibility(View.INVISIBLE);
                }
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs from 1 down to 0, the reverse of hideAnimator, over the same fractions.
        showAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        showAnimator.setDuration(250);
        showAnimator.addUpdateListener(new SecondScaleUpdateListener(this));
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The primary row returns and the overflow holder goes only once the close slide
                // ends, so the two rows are not visible together during the slide.
                if (primaryLayout != null) {
                    primaryLayout.setVisibility(View.VISIBLE);
                }
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // scrollAnimator has no start or end listener. It only drives AlphaFadeListener from 1
        // down to 0.
        scrollAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        scrollAnimator.setDuration(250);
        scrollAnimator.addUpdateListener(new AlphaFadeListener(this));
        // Registered on root, so every relayout of root, such as a size change, reaches
        // LayoutChangeListener.
        root.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    /**
     * Places the overflow row for a fraction from 0 (closed: shifted out by its own width, the
     * menu view and primary row opaque) to 1 (open: in place, the others transparent).
     */
    public void applyFraction(float fraction) {
        if (indicatorView != null) {
            // Example: an indicator 300 wide at fraction 0.25 moves 225 to the right; at 0 it is
            // 300 out, and at 1 it is in place. The cast drops fractions: a width of 301 at 0.5
            // gives 150.
            indicatorView.setTranslationX((int) (indicatorView.getWidth() * (1 - fraction)));
        }
        if (menuView != null) {
            // The menu view and the primary row fade together: fraction 0.25 leaves both at alpha
            // 0.75.
            menuView.setAlpha(1 - fraction);
        }
        if (primaryLayout != null) {
            primaryLayout.setAlpha(1 - fraction);
        }
    }

    /** Applies the collapsed state again and, unless collapsed, refits the primary row. */
    public void refresh() {
        // The visibility task runs first on every call, and collapsed is read only after it has
        // run.
        new ControlsVisibilityTask(this).run();
        if (!collapsed) {
            new LayoutRebalanceTask(this).run();
        }
    }

    /** While collapsed, the bottom bar and every view inside it are hidden. */
    public boolean isHidden(View view) {
        View v = view;
        // Walks up the parents, and the view itself counts when it is spacerView. Reaching a
        // parent that is not a View gives false. That happens at the top of the hierarchy, for a
        // detached view whose parent is null, and whenever spacerView is null.
        while (v != spacerView) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            v = (View) parent;
        }
        return true;
    }

    /** A click on the overflow button opens the overflow row; a click on any other view closes it. */
    public static void handleClick(ClickActions actions, View view) {
        // Clicks are told apart only by identity with overflowButton. Every other view, including
        // the row's closing button, starts the close slide.
        if (view == actions.overflowButton) {
            actions.hideAnimator.start();
        } else {
            actions.showAnimator.start();
        }
    }

    /** The view's width with its left and right margins; 0 for no view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        // getWidth is 0 until the view has been laid out.
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only MarginLayoutParams carry margins; other params add nothing. Example: width 100 with
        // left and right margins of 8 gives 116.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** The view's height with its top and bottom margins; 0 for no view. */
    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        // Example: height 40 with a top margin of 4 and a bottom margin of 6 gives 50. As with the
        // width, it is 0 before layout.
        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }
}
