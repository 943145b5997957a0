package app.util;

/**
 * Stand-in for Crashlytics' Logger (Crashlytics is not served here): the default logger and its
 * d and w calls. Never run by the app.
 */
public final class r0_2 {
    public static final r0_2 r = new r0_2();

    public void c(String message) {
    }

    public void f(String message, Throwable throwable) {
    }
}
