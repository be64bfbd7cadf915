package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Holds five float measurements on top of EdgeTreatment. It has no logic of its own.
 */
public final class BottomBarState extends EdgeTreatment implements Cloneable {
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float fabCradleRadius;
    public float fabMargin;
    public float topCornerRadius;
}
