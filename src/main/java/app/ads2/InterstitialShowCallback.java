/*
 * Tracks an AdMob interstitial shown through AdManagerShowListener and keeps the app moving after
 * it: the static AdManager.interstitialAd is cleared in every callback, and both dismissal and a
 * failed show navigate to "Next" before logging.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final AdManagerShowListener owner;

    public InterstitialShowCallback(AdManagerShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Continuing to "Next" on dismissal and on failure alike means the flow goes on whether or
        // not the ad was seen.
        AdManager.interstitialAd = null;
        owner.adManager.navigate("Next");
        owner.adManager.logEvent(AdEvent.INTER_AD_CLOSE);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
        owner.adManager.navigate("Next");
        owner.adManager.logEvent(AdEvent.INTER_AD_FAILED_TO_SHOW);
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
