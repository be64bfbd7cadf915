// Stand-in for Google Mobile Ads' AdError: the error a full-screen ad reports when it fails to
// show. The stand-in never shows an ad, so nothing creates one.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the SDK's AdError with getCode and getMessage.
 */
public class AdError {
}
