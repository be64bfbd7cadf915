/*
 * Finishes a successful config response for ConfigResponseListener and forwards data and new-app
 * events to the listener's ConfigCallback. On a first launch it starts ad loading and holds back
 * the finish signal for four seconds, giving the ads time to load. On later launches it finishes
 * at once. onRetry does nothing.
 */
package app.splash;

import android.os.Handler;

import com.google.gson.JsonObject;

import app.ads2.AdManager;
import app.config.ConfigCallback;

public final class ConfigCallbackAdapter implements ConfigCallback {
    public final ConfigResponseListener listener;

    public ConfigCallbackAdapter(ConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onData(JsonObject jsonObject) {
        listener.callback.onData(jsonObject);
    }

    @Override
    public void onNewApp(String url) {
        listener.callback.onNewApp(url);
    }

    @Override
    public void onFinished() {
        // firstTime is the preference value read before fetchConfig overwrote it, so it is "true"
        // only on the very first launch.
        if (listener.firstTime.equals("true")) {

            AdManager.getInstance(listener.mainActivity).setPlacement("First");
            AdManager.getInstance(listener.mainActivity).loadAds();
            // The 4000 ms delay runs on a Handler bound to the calling thread's looper, so
            // onFinished arrives four seconds after loadAds was called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.callback.onFinished();
                }
            }, 4000);

        } else {
            listener.callback.onFinished();
        }
    }
}
