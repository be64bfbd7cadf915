/*
 * Connects the app open ad's full-screen events to the manager and to an AdEventListener. When the
 * ad is dismissed, the stored ad is cleared so it cannot be shown twice, and the shared showing
 * flag is reset. The flag is set only when the ad actually appears on screen.
 */
package app.splash;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCompletionCallback extends FullScreenContentCallback {
    public final AdEventListener callback;
    public final AppOpenAdManager manager;

    public AppOpenAdCompletionCallback(AppOpenAdManager manager, AdEventListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dropping the ad makes isAdAvailable false until the next successful load stores a new
        // one.
        manager.appOpenAd = null;
        // The flag is static, so this resets it for every manager instance at once.
        AppOpenAdManager.isShowingAd = false;
        callback.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show leaves both appOpenAd and isShowingAd as they were and only notifies the
        // listener.
        callback.onAdShown();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;
    }
}
