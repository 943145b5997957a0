package app.worker;

import android.util.Log;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener,
 * it calls the listener's initialize() method.
 */
public final class InitAction implements ListenerSet.Event {


    /**
     * Logs a warning made of the message followed by the code.
     */
    public static void logWarning(int capacity, String message, int code, String tag) {
        // Capacity only presizes the builder. The code is appended directly after the message, so
        // "retry " and 3 give "retry 3".
        Log.w(tag, new StringBuilder(capacity).append(message).append(code).toString());
    }

    /**
     * No constructor argument is stored.
     */
    public InitAction(AnalyticsListener.EventTime handle, int retries, long delayMillis, long timeoutMillis) {
    }

    /**
     * Calls the listener's initialize().
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsEventListener) obj).initialize();
    }
}
