package app.bottomappbar;

import shape.EdgeShape;

/**
 * Holds five float measurements on top of EdgeShape. It has no logic of its own.
 */
public final class BottomBarState extends EdgeShape implements Cloneable {
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float fabCradleRadius;
    public float fabMargin;
    public float topCornerRadius;
}
