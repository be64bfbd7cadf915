// Stand-in for Google Mobile Ads' AppOpenAd and its AppOpenAdLoadCallback. No app open ad is ever
// loaded.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Has no static load or show method, unlike the SDK's AppOpenAd; only the load callback is kept.
 */
public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
