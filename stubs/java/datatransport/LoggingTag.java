package datatransport;

/**
 * Stand-in for the private getTag of datatransport's runtime.logging.Logging: the tag its log calls
 * use for a class name. Never run by the app.
 */
public final class LoggingTag {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }
}
