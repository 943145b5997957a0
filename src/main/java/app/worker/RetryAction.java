package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener, it calls
 * one of the listener's retry methods based on the operation type.
 */
public final class RetryAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Sets the kind of retry.
     */
    public RetryAction(AnalyticsListener.EventTime handle, String errorMessage, int kind) {
        // errorMessage and the handle are not stored.
        this.kind = kind;

    }

    /**
     * Calls the corresponding retry method on the listener.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls retry; any other value, including a negative one, calls retryLater.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).retry();
                return;
            default:
                ((AnalyticsEventListener) obj).retryLater();
                return;
        }
    }
}
