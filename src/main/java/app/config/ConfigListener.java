/*
 * Two of ConfigCallback's methods with the same signatures, for the screen that launches the app.
 */
package app.config;

import com.google.gson.JsonObject;

/**
 * The launcher's side of the config flow: it keeps the data and goes on when the flow ends.
 */
public interface ConfigListener {
    void onData(JsonObject jsonObject);

    void onFinished();
}
