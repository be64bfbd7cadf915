/*
 * Holds a reference to its AdManager and declares no methods of its own.
 */
package app.ads2;

/**
 * The AdManager's listener for its own interstitial, whose dialog AdDialogCallback follows.
 */
public class AdManagerInterstitialListener {
    public final AdManager adManager;

    public AdManagerInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }
}
