package app.splash;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Holds the activities that ConnectionRetryRunnable uses after a failed config request.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final MainActivity2 mainActivity;
    public final Activity activity;

    public ConfigErrorListener(MainActivity2 mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    /**
     * The offline dialog shows, and ConnectionRetryRunnable keeps its text and connected current
     * once a second.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (!activity.isFinishing()) {
            mainActivity.dialog.show();
        }
        mainActivity.handler.post(new ConnectionRetryRunnable(this));
    }
}
