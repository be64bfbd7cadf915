/*
 * One method for each of the config request's four outcomes. Only onData and onNewApp carry a
 * value.
 */
package app.config;

import com.google.gson.JsonObject;

/**
 * Told how the config request ended: its data, a link to a new app that replaces this one, a
 * retry asked for from the offline dialog, or the end of the launch flow.
 */
public interface ConfigCallback {
    void onData(JsonObject jsonObject);

    void onNewApp(String url);

    void onRetry();

    void onFinished();
}
