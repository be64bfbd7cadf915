/*
 * Static holder for the config server's address, filled by prepare from a system property.
 */
package app.config;

/**
 * The config server's address. It is a setting, the Java system property "config.url"; runs and
 * tests point it at the config server stand-in.
 */
public final class ConfigSetup {
    /**
     * Null until prepare succeeds. A failed prepare leaves the earlier value in place.
     */
    public static String configUrl;

    /**
     * Reads the setting. Throws when it is missing, and the caller then keeps its old address.
     */
    public static void prepare() {
        String url = System.getProperty("config.url");
        // An absent property and an empty one both throw IllegalStateException.
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("config.url is not set");
        }
        configUrl = url;
    }
}
