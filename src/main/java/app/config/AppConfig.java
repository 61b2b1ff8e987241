package app.config;

/**
 * Compile-time constants: the Java compiler inlines them into the classes that use them, so those
 * classes must be recompiled when a value changes.
 */
public final class AppConfig {
    /**
     * Default package name
     */
    public static final String DEFAULT_PACKAGE = "org.utils";
    /**
     * Whether this is a debug build
     */
    public static final boolean DEBUG = false;
    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The unset version code of the app
     */
    public static final int VERSION_CODE_UNSET = -1;
    /**
     * The suffix name of the flavor
     */
    public static final String FLAVOR_SUFFIX = "";
    /**
     * The flavor of the app
     */
    public static final String FLAVOR_NAME = "";
}
