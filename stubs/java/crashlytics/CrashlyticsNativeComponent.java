package crashlytics;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponent (Crashlytics is not served here). Only used
 * as a type.
 */
public interface CrashlyticsNativeComponent {
}
