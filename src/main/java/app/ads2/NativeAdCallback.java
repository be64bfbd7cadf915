/*
 * Single-method callback. The AdEvent argument tells how the flow ended.
 */
package app.ads2;

/**
 * Told once an ad flow is over, shown or not, with the event that ended it.
 */
public interface NativeAdCallback {
    void onAdResult(AdEvent adEvent);
}
