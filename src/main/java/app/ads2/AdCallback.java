/*
 * Two separate signals for a native ad: the ad has loaded, and the flow is over.
 */
package app.ads2;

/**
 * Told when a native ad has loaded into its container, and when the native ad flow is over.
 */
public interface AdCallback {
    void onLoaded();

    void onFinished();
}
