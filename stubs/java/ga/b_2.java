package ga;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (Crashlytics is not served
 * here): only its reference to the available native component.
 */
public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
