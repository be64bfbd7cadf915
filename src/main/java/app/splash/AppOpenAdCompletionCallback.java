package app.splash;

import app.ads2.AdManager;

public final class AppOpenAdCompletionCallback extends g6.k_2 {
    public final AdEventListener callback;
    public final AppOpenAdManager manager;

    public AppOpenAdCompletionCallback(AppOpenAdManager manager, AdEventListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Clearing appOpenAd makes isAdAvailable false, so a shown ad is never reused. The static
     * isShowingAd flag is shared by every manager.
     */
    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        callback.onAdDismissed();
    }

    @Override
    public void b(g6.a_2 error) {
        callback.onAdShown();
        boolean debug = AdManager.debug;
    }

    @Override
    public void c() {
        AppOpenAdManager.isShowingAd = true;
    }
}
