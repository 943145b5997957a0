package ga;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponent (Crashlytics is not served here). Only used
 * as a type.
 */
public interface a_2 {
}
