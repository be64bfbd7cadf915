/*
 * Finishes the CollectionActivity it holds on any ad result. The AdEvent's content is never
 * examined, so every ad outcome ends in the same back navigation.
 */
package callbacks;

import com.rs.newphotosuiteditor.activity.CollectionActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * Once the back interstitial is over (shown or not), the collection screen closes.
 */
public final class BackPressCallback implements NativeAdCallback {
    public final CollectionActivity activity;

    public BackPressCallback(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(AdEvent adEvent) {
        activity.finish();
    }
}
