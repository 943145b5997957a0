package e5;

/**
 * Stand-in for datatransport's logging.Logging (transport-runtime is not served here): getTag, e
 * and d. Never run by the app.
 */
public final class a_2 {
    public static String c(String tag) {
        return "TRuntime." + tag;
    }

    public static void b(String tag, String message, Throwable throwable) {
    }

    public static void a(Object arg, String tag, String message) {
    }
}
