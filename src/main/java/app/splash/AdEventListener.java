/*
 * Two signals that the app open ad load and show callbacks send out.
 */
package app.splash;

public interface AdEventListener {
    void onAdShown();

    void onAdDismissed();
}
