/*
 * Exposes the JVM's file.separator property as a constant, read once at interface initialization.
 */
package app.platform;

public interface PlatformConstants {
    static String initFileSeparator() {
        System.getProperty("file.encoding");
        return System.getProperty("file.separator");
    }

    String fileSeparator = initFileSeparator();
}
