// Stand-in for Google Mobile Ads' NativeAd (obfuscated t6.b): a() = getBody, b() = getCallToAction,
// c() = getHeadline, d() = getStarRating; c_2 = NativeAd.OnNativeAdLoadedListener (a = onNativeAdLoaded).
// No native ad is ever loaded.
package t6;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Double d();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
