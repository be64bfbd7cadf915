/*
 * Ends a closed interstitial from app.ads by calling the manager's closeAd and then logging
 * QUREKA_INTER_AD_CLOSE, so the log entry follows the close.
 */
package app.ads2;

import app.ads.InterstitialAd;

public final class InterstitialCloseListener implements InterstitialAd {
    public final AdManager adManager;

    public InterstitialCloseListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onClosed() {
        AdManager adManager = this.adManager;
        adManager.closeAd();
        adManager.logEvent(AdEvent.QUREKA_INTER_AD_CLOSE);
    }
}
