// Stand-in for Google Mobile Ads' AdListener (obfuscated g6.c): c(..) = onAdFailedToLoad.
// The stand-in loads no ad, so it never calls it.
package g6;

public abstract class c_2 {
    public void c(l_2 loadAdError) {
    }
}
