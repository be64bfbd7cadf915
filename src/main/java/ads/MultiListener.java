/*
 * The constructor chosen decides whether an instance is a download progress listener or an ad
 * close listener. Each constructor fills its own pair of fields and leaves the other pair null.
 */
package ads;

import android.widget.Button;
import android.widget.TextView;

import com.pesonal.adsdk.qureka.CustomiseinterActivity;

import app.ads2.AdManager;
import app.ads2.InterstitialCallback;
import download.OnProgressListener;

/**
 * Two listeners under one name. Built with a button and a subtitle, it shows a download's
 * progress on both. Built with the ad manager and an unlock callback, it is the close listener of
 * the custom interstitial: the ad was watched to its end, so the callback is told the item is
 * unlocked.
 */
public final class MultiListener implements OnProgressListener, CustomiseinterActivity.CloseListener {
    public final Button button;
    public final TextView subtitle;
    public final AdManager adManager;
    public final InterstitialCallback callback;

    /**
     * For downloads only: adManager and callback are null, so this instance must not receive
     * onAdClosed.
     */
    public MultiListener(Button button, TextView subtitle) {
        this.button = button;
        this.subtitle = subtitle;
        this.adManager = null;
        this.callback = null;
    }

    /**
     * For the ad only: button and subtitle are null, so this instance must not receive onProgress.
     */
    public MultiListener(AdManager adManager, InterstitialCallback callback) {
        this.button = null;
        this.subtitle = null;
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // With no length from the server only the downloaded size can be shown.
        String progress = totalBytes > 0 ? (bytesDownloaded * 100 / totalBytes) + "%" : (bytesDownloaded / 1024) + " KB";
        // Example: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50%. With totalBytes 0 or
        // -1, 512000 / 1024 gives 500 KB. Integer division truncates, so 99.9% shows as 99%.
        button.setText("Downloading " + progress);
        subtitle.setText("Downloaded " + progress);
    }

    @Override
    public void onAdClosed() {
        callback.onAdResult(true);
    }
}
