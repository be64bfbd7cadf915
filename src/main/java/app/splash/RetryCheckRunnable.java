/*
 * Polls connectivity once a second and updates MainActivity2's connected flag and status text.
 * When online it always sets connected and shows the retry text. When offline it acts only after
 * updateAvailable has been set, and then shows the dialog and the connect prompt. It reposts
 * itself every 1000 ms.
 */
package app.splash;

import android.app.Activity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class RetryCheckRunnable implements Runnable {
    public final Activity activity;
    public final MainActivity2 mainActivity;

    public RetryCheckRunnable(MainActivity2 mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (mainActivity.isNetworkConnected()) {
            mainActivity.connected = true;
            mainActivity.statusText.setText(this.activity.getString(R.string.retry));
        } else {
            // Without updateAvailable, an offline check leaves connected and the text as they
            // were.
            if (MainActivity2.updateAvailable) {
                // The dialog is skipped while the activity is finishing, because its window is
                // being torn down.
                if (!this.activity.isFinishing()) {
                    mainActivity.dialog.show();
                }
                mainActivity.connected = false;
                mainActivity.statusText.setText(this.activity.getString(R.string.connect_internet));
            }
        }
        mainActivity.handler.postDelayed(this, 1000);
    }
}
