package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener, it calls
 * one of the listener's cancellation methods based on the operation type.
 */
public final class CancelAction implements ListenerSet.Event {


    /**
     * 0 calls cancelAll; any other value, including a negative one, calls cancelPending.
     */
    public final int kind;

    /**
     * Only the int is kept; the handle and the exception are dropped.
     */
    public CancelAction(AnalyticsListener.EventTime handle, Exception exc, int kind) {
        this.kind = kind;
    }

    /**
     * Calls the cancel method on the listener that matches the kind.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).cancelAll();
                return;
            default:
                ((AnalyticsEventListener) obj).cancelPending();
                return;
        }
    }
}
