/*
 * Handles the splash button. It retries the config fetch or finishes when online, and opens the
 * system settings when offline.
 */
package app.splash;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.config.ConfigCallback;

public final class UpdateButtonClickListener implements View.OnClickListener {
    public final ConfigCallback callback;
    public final MainActivity2 mainActivity;

    public UpdateButtonClickListener(MainActivity2 mainActivity, ConfigCallback callback) {
        this.mainActivity = mainActivity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // connected is whatever the last connectivity poll recorded, so it can lag up to a second
        // behind the real network state.
        if (mainActivity.connected) {
            if (MainActivity2.updateAvailable) {
                // updateAvailable is set by UpdateDialogCallback.onRetry, so once one retry has
                // happened, later clicks while online retry again.
                callback.onRetry();
            } else {
                callback.onFinished();
            }
        } else {
            mainActivity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
