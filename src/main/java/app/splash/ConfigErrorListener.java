package app.splash;

import android.app.Activity;

import p2.p_2;

/**
 * Holds the activities that ConnectionRetryRunnable uses after a failed config request.
 */
public final class ConfigErrorListener implements p_2.a_2 {
    public final MainActivity2 mainActivity;
    public final Activity activity;

    public ConfigErrorListener(MainActivity2 mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }
}
