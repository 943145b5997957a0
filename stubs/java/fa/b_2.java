package fa;

/**
 * Stand-in for a Crashlytics analytics-bridge holder (Crashlytics is not served here): only the
 * receiver it forwards a Bundle to.
 */
public final class b_2 {
    public ha.a_2 a;
}
