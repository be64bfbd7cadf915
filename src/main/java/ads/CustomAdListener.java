/*
 * Passes the custom interstitial's close event on to an InterstitialCallback as a positive unlock
 * result.
 */
package ads;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;

import app.ads2.InterstitialCallback;

/**
 * Close listener of the custom interstitial shown to unlock an item: the ad was watched to its
 * end, so the callback is told the item is unlocked.
 */
public final class CustomAdListener implements CustomiseinterActivity.CloseListener {
    public final InterstitialCallback callback;

    public CustomAdListener(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // Only onAdResult is called here, never the callback's onAdOpened or onAdClosed, and its
        // argument is always true.
        callback.onAdResult(true);
    }
}
