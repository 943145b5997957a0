package crashlytics;

/**
 * Stand-in for a Crashlytics analytics-bridge holder (Crashlytics is not served here): only the
 * receiver it forwards a Bundle to.
 */
public final class AnalyticsReceiverHolder {
    public AnalyticsBundleReceiver receiver;
}
