/*
 * Moves, scales and rotates the view it is attached to, driven only by the touch events it
 * receives. Each time a finger goes down or up, anchor records the midpoint, span and angle of the
 * active pointers in the view's local coordinates. Each move then compares the current pair with
 * that anchor: the span ratio becomes a scale factor, the angle difference is added to the
 * rotation, and the midpoint's local offset is mapped through the view matrix into a translation.
 * The four anchor fields are the only state, and they must be taken again whenever the set of
 * pointers changes, or the next move would jump.
 */
package app.tools;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger, and scales and rotates it with two. Positions are
 * read in the view's own coordinates: once the view has followed the fingers, the point under them
 * is back where it was when the gesture began, so the difference from that point is each step.
 */
public class MultiTouchListener implements View.OnTouchListener {
    // Local position of the finger (or of the midpoint of two fingers) when the gesture began, and
    // the local distance and angle between two fingers (0 span with one finger).
    private float anchorX;
    private float anchorY;
    private float anchorSpan;
    private float anchorAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                anchor(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger is still in this event; the gesture goes on with the others.
                anchor(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && anchorSpan > 0) {
                    // Worked example: fingers 100 px apart at the anchor and 150 px apart now give
                    // a factor of 1.5, which takes a scale of 2 to 3. If the angle between them
                    // went from 30 to 45 degrees, 15 degrees is added to the rotation.
                    float factor = span(event, 0, 1) / anchorSpan;
                    view.setScaleX(view.getScaleX() * factor);
                    view.setScaleY(view.getScaleY() * factor);
                    view.setRotation(view.getRotation() + angle(event, 0, 1) - anchorAngle);
                }
                // With three or more fingers only pointers 0 and 1 are used, which is the same
                // pair that anchor picks when no finger is being lifted.
                float x = event.getPointerCount() >= 2 ? (event.getX(0) + event.getX(1)) / 2 : event.getX(0);
                float y = event.getPointerCount() >= 2 ? (event.getY(0) + event.getY(1)) / 2 : event.getY(0);
                // The local step is turned into the parent's coordinates by the view's scale and
                // rotation.
                float[] step = {x - anchorX, y - anchorY};
                // mapVectors applies the matrix without its translation part, which is what a
                // displacement needs.
                view.getMatrix().mapVectors(step);
                view.setTranslationX(view.getTranslationX() + step[0]);
                view.setTranslationY(view.getTranslationY() + step[1]);
                break;
            default:
                break;
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture's events
        // coming to this listener.
        return true;
    }

    /**
     * lifted is the index of the pointer leaving the gesture, or -1 when none is. POINTER_UP
     * always carries at least two pointers, so a first pointer is always found.
     */
    private void anchor(MotionEvent event, int lifted) {
        int first = -1;
        int second = -1;
        // Takes the first two pointer indices other than the lifted one, and stops once the second
        // is found. For example, three fingers with index 0 lifted give first 1 and second 2.
        for (int i = 0; i < event.getPointerCount() && second < 0; i++) {
            if (i == lifted) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else {
                second = i;
            }
        }
        // With one finger left only its position is kept; anchorAngle keeps its old value, but it
        // is not read while anchorSpan is 0.
        if (second < 0) {
            anchorX = event.getX(first);
            anchorY = event.getY(first);
            anchorSpan = 0;
            return;
        }
        anchorX = (event.getX(first) + event.getX(second)) / 2;
        anchorY = (event.getY(first) + event.getY(second)) / 2;
        anchorSpan = span(event, first, second);
        anchorAngle = angle(event, first, second);
    }

    private static float span(MotionEvent event, int a, int b) {
        return (float) Math.hypot(event.getX(b) - event.getX(a), event.getY(b) - event.getY(a));
    }

    /**
     * The angle is in degrees, from -180 to 180, of the line from pointer a to pointer b. Screen y
     * points down, so a positive change turns the same way as a positive setRotation.
     */
    private static float angle(MotionEvent event, int a, int b) {
        return (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
    }
}
