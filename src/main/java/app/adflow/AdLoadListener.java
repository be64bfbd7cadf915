/*
 * Splits the outcome of AdManager.loadAd. On success the same callback is passed on to showAd; on
 * failure the flow ends at once.
 */
package app.adflow;

import app.ads2.AdEvent;
import app.ads2.AdManager;
import app.ads2.NativeAdCallback;

/**
 * Told whether the ad that AdManager.loadAd asked for has loaded: a loaded ad is shown, else the
 * callback hears of the failure at once. adType is the kind of ad asked for.
 */
public final class AdLoadListener {
    public final AdManager adManager;
    public final NativeAdCallback callback;
    public final int adType;

    public AdLoadListener(AdManager adManager, NativeAdCallback callback, int adType) {
        this.adManager = adManager;
        this.callback = callback;
        this.adType = adType;
    }

    public void onAdLoaded() {
        adManager.showAd(callback);
    }

    public void onAdFailedToLoad() {
        // A failed load is reported with the INTER_AD_FAILED_TO_SHOW event, and no retry is made.
        callback.onAdResult(AdEvent.INTER_AD_FAILED_TO_SHOW);
    }
}
