package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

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
        callback.onAdDismissed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdShown();
    }
}
