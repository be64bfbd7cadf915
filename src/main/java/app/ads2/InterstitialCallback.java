/*
 * Three notifications for one interstitial. The unlock decision travels only in onAdResult's
 * boolean.
 */
package app.ads2;

/**
 * Follows an interstitial shown to unlock something: opened, the result (whether it unlocks),
 * closed.
 */
public interface InterstitialCallback {
    void onAdOpened();

    void onAdResult(boolean unlocked);

    void onAdClosed();
}
