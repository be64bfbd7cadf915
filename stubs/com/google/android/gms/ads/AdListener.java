// Stand-in for Google Mobile Ads' AdListener. The stand-in loads no ad, so it never calls
// onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Only the failure hook; the SDK's class also has onAdLoaded, onAdClicked and others.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
