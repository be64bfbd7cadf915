/*
 * Ignores the AdEvent it is given, so the eraser closes with RESULT_CANCELED whatever the ad did.
 * The screen that started the eraser therefore sees a cancel and gets no data.
 */
package navigation;

import android.app.Activity;

import com.rs.newphotosuiteditor.activity.EraserActivity;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * Once the back interstitial is over (shown or not), the eraser closes without a result.
 */
public final class BackPressedCallback implements NativeAdCallback {
    public final EraserActivity activity;

    public BackPressedCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(AdEvent adEvent) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
