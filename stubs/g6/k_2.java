// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated g6.k):
// a() = onAdDismissedFullScreenContent, b(..) = onAdFailedToShowFullScreenContent,
// c() = onAdShowedFullScreenContent. The stand-in never shows an ad, so it never calls them.
package g6;

public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
