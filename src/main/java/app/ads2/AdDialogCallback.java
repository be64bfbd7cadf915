/*
 * Reacts to a shown interstitial's lifecycle through the owner's AdManager: it hides the manager's
 * dialog, reports to interstitialCallback and ends with reset. The manager is reached through
 * owner.adManager each time, so that link must be set before the ad is shown.
 */
package app.ads2;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDialogCallback extends FullScreenContentCallback {
    public final AdManagerInterstitialListener owner;

    public AdDialogCallback(AdManagerInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal reports opened and then closed, in that order, and reset runs only after both
        // calls so the callback is still in place for them.
        AdManager adManager = owner.adManager;
        adManager.interstitialCallback.onAdOpened();
        owner.adManager.interstitialCallback.onAdClosed();
        owner.adManager.reset();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Any exception from dismissing the dialog is swallowed so that the result report and
        // reset below still run.
        try {
            Dialog dialog = owner.adManager.dialog;
            if (dialog != null && dialog.isShowing()) {
                owner.adManager.dialog.dismiss();
            }
        } catch (Exception e) {
        }
        InterstitialCallback interstitialCallback = owner.adManager.interstitialCallback;
        if (interstitialCallback != null) {
            // A failed show is reported as onAdResult(false) and then closed, but only when a
            // callback is registered; reset runs either way.
            interstitialCallback.onAdResult(false);
            owner.adManager.interstitialCallback.onAdClosed();
        }
        owner.adManager.reset();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.pendingAd = null;
        Dialog dialog = owner.adManager.dialog;
        if (dialog != null && dialog.isShowing()) {
            owner.adManager.dialog.dismiss();
        }
    }
}
