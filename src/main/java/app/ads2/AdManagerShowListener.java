/*
 * Wraps a single AdManager reference; the class declares no methods.
 */
package app.ads2;

/**
 * The AdManager's listener for a shown interstitial, whose end InterstitialShowCallback follows.
 */
public class AdManagerShowListener {
    public final AdManager adManager;

    public AdManagerShowListener(AdManager adManager) {
        this.adManager = adManager;
    }
}
