/*
 * Polls connectivity once a second after a config error and mirrors the result on MainActivity2.
 * When online it sets connected and shows the retry text. When offline it shows the dialog, unless
 * the activity is finishing, and asks the user to connect. Each run reposts itself, so the loop
 * goes on until its callbacks are removed from the handler.
 */
package app.splash;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ConnectionRetryRunnable implements Runnable {
    public final ConfigErrorListener retryListener;

    public ConnectionRetryRunnable(ConfigErrorListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void run() {
        // The connected field set here is what UpdateButtonClickListener reads to choose between
        // retrying and opening settings.
        if (retryListener.mainActivity.isNetworkConnected()) {
            retryListener.mainActivity.connected = true;
            retryListener.mainActivity.statusText.setText(retryListener.activity.getString(R.string.retry));
        } else {
            // Showing a dialog on a finishing activity is skipped, because its window is being
            // torn down.
            if (!retryListener.activity.isFinishing()) {
                retryListener.mainActivity.dialog.show();
            }
            retryListener.mainActivity.connected = false;
            retryListener.mainActivity.statusText.setText(retryListener.activity.getString(R.string.connect_internet));
        }
        retryListener.mainActivity.handler.postDelayed(this, 1000);
    }
}
