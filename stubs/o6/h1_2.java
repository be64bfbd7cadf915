// Stand-in for Google Mobile Ads' internal logger (obfuscated o6.h1): h(..) logs an error.
package o6;

import android.util.Log;

public final class h1_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
