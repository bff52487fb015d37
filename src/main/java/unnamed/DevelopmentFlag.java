/*
 * Reads the io.ktor.development system property once, when the class loads. A missing property, or
 * any value other than a case-insensitive true, leaves the flag false.
 */
package unnamed;

public abstract class DevelopmentFlag {
    public static final boolean isDevelopment;

    static {
        String property = System.getProperty("io.ktor.development");
        isDevelopment = property != null ? Boolean.parseBoolean(property) : false;
    }
}
