package app.splash;

import java.util.Date;

import app.ads2.AdManager;

public final class AppOpenAdLoadListener extends i6.a_2.a_3 {
    public final AdEventListener callback;
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager manager, AdEventListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * The stored load time starts the four-hour window that isAdAvailable checks. A failed load in
     * a(...) leaves any previous ad in place.
     */
    @Override
    public void b(Object openAd) {
        manager.appOpenAd = (i6.a_2) openAd;
        manager.loadTime = new Date().getTime();
        boolean debug = AdManager.debug;
        callback.onAdDismissed();
    }

    @Override
    public void a(g6.l_2 loadAdError) {
        boolean debug = AdManager.debug;
        callback.onAdShown();
    }
}
