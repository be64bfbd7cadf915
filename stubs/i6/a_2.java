// Stand-in for Google Mobile Ads' AppOpenAd (obfuscated i6.a) and its AppOpenAdLoadCallback
// (a_3: b(ad) = onAdLoaded, a(error) = onAdFailedToLoad). No app open ad is ever loaded.
package i6;

public abstract class a_2 {
    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(g6.l_2 loadAdError) {
        }
    }
}
