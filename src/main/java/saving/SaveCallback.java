/*
 * Ignores the AdEvent and always returns RESULT_OK. It builds the path itself from the files
 * directory instead of receiving it, so the PNG must already be written when the ad flow ends.
 */
package saving;

import android.app.Activity;
import android.content.Intent;

import com.rs.newphotosuiteditor.activity.EraserActivity;

import java.io.File;

import app.ads2.AdEvent;
import app.ads2.NativeAdCallback;

/**
 * Once the save's interstitial is over (shown or not), the eraser hands the saved picture back:
 * RESULT_OK with "path", the PNG that SaveImageTask wrote.
 */
public final class SaveCallback implements NativeAdCallback {
    public final EraserActivity activity;

    public SaveCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(AdEvent adEvent) {
        Intent data = new Intent();
        // This name must stay the same as the one the save writes; changing one without the other
        // breaks the hand-off.
        data.putExtra("path", new File(activity.getFilesDir(), "temp.png").getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
