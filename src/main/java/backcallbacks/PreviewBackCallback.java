/*
 * Ends the DisplayActivity it holds whenever the ad flow reports a result. The AdEvent is not
 * read, so a shown, skipped or failed ad all lead back the same way.
 */
package backcallbacks;

import com.rs.newphotosuiteditor.activity.DisplayActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * Once the back interstitial is over (shown or not), the pager closes and the grid comes back.
 */
public final class PreviewBackCallback implements NativeAdCallback {
    public final DisplayActivity activity;

    public PreviewBackCallback(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(AdEvent adEvent) {
        activity.finish();
    }
}
