// Stand-in for Google Mobile Ads' MediaView: an empty view; the media content set on it is kept
// but nothing is drawn.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public l7.hr mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(l7.hr mediaContent) {
        this.mediaContent = mediaContent;
    }
}
