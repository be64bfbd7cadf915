/*
 * Runs the same once-a-second connectivity poll as ConnectionRetryRunnable, but reaches
 * MainActivity2 through a ConfigResponseListener. Online sets connected and the retry text.
 * Offline shows the dialog and the connect prompt, then clears connected. It reposts itself every
 * 1000 ms until removed from the handler.
 */
package app.splash;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ConnectionRetryTask implements Runnable {
    public final ConfigResponseListener listener;

    public ConnectionRetryTask(ConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.mainActivity.isNetworkConnected()) {
            listener.mainActivity.connected = true;
            listener.mainActivity.statusText.setText(listener.activity.getString(R.string.retry));
        } else {
            // The dialog is only shown while the activity is not finishing.
            if (!listener.activity.isFinishing()) {
                listener.mainActivity.dialog.show();
            }
            listener.mainActivity.connected = false;
            listener.mainActivity.statusText.setText(listener.activity.getString(R.string.connect_internet));
        }
        listener.mainActivity.handler.postDelayed(this, 1000);
    }
}
