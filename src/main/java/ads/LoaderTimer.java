/*
 * A CountDownTimer that does all its work when it finishes: onTick is empty, and onFinish shows
 * AdManager's static interstitial with a close listener tied to this manager.
 */
package ads;

import android.os.CountDownTimer;

import app.ads2.AdManager;
import app.ads2.InterstitialCloseListener;

/**
 * Keeps the loading dialog up for its time, then shows the loaded interstitial and closes the
 * dialog.
 */
public final class LoaderTimer extends CountDownTimer {
    public final AdManager adManager;

    public LoaderTimer(AdManager adManager, long millis) {
        // Ticks once a second. The millis argument alone decides how long the dialog stays.
        super(millis, 1000L);
        this.adManager = adManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AdManager.interstitialAd.show(AdManager.activity, new InterstitialCloseListener(adManager));
        // The dialog is dismissed only after show has been called, so it stays up until the ad is
        // asked to appear.
        adManager.progressDialog.dismiss();
    }
}
