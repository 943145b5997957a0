package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (Crashlytics is not served
 * here): only its reference to the available native component.
 */
public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
