// Stands in for ExoPlayer's Util (obfuscated): the device's SDK level and locale-independent
// formatting, as com.google.gson.internal.ImageUtils uses them.
package util;

import android.os.Build;

import java.util.Locale;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }

    /** String.format in the US locale, so numbers read the same on every device. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
