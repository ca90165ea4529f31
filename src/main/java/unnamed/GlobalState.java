package unnamed;

public final class GlobalState {
    private static boolean enabled = true;
    private static AppLogger logger;
    private static boolean debugFlag;

    /**
     * Check if debug mode is enabled
     *
     * @return true if debug is enabled
     */
    public static boolean isDebugEnabled() {
        return debugFlag;
    }

    /**
     * Enable the system
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * Get the logger instance
     *
     * @return the logger
     */
    public static AppLogger getLogger() {
        return logger;
    }

    public static void reset() {
    }

    public static void release() {
    }

    public static void stop() {
    }
}
