package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads2.AdManager;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdEventListener callback;
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager manager, AdEventListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * The stored load time starts the four-hour window that isAdAvailable checks. A failed load in
     * onAdFailedToLoad leaves any previous ad in place.
     */
    @Override
    public void onAdLoaded(AppOpenAd openAd) {
        manager.appOpenAd = openAd;
        manager.loadTime = new Date().getTime();
        boolean debug = AdManager.debug;
        callback.onAdDismissed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        boolean debug = AdManager.debug;
        callback.onAdShown();
    }
}
