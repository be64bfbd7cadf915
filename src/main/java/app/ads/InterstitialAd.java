/*
 * Single-method callback; implementers react in onClosed.
 */
package app.ads;

/**
 * Told when a shown interstitial has closed.
 */
public interface InterstitialAd {
    void onClosed();
}
