package crashlytics;

/**
 * Stand-in for Crashlytics' Logger (Crashlytics is not served here): the default logger and its
 * d and w calls. Never run by the app.
 */
public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String message) {
    }

    public void w(String message, Throwable throwable) {
    }
}
