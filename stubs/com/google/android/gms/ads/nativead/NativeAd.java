// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener. No native ad is ever
// loaded.
package com.google.android.gms.ads.nativead;

/**
 * Only four getters, whereas the SDK's NativeAd also has getIcon, getAdvertiser, destroy and more.
 */
public abstract class NativeAd {
    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Double getStarRating();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
