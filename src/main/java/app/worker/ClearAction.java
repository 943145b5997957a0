package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements the Action interface. When executed on a Worker object,
 * it calls one of the Worker's clear methods based on the operation type.
 */
public final class ClearAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Sets the kind of clear operation from the last argument.
     */
    public ClearAction(AnalyticsListener.EventTime handle, boolean z, int i, int i2) {
        // Only the last int picks the kind; the boolean and the first int are dropped.
        this.kind = i2;
    }

    /**
     * Calls the clear method on the Worker that matches the kind.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls clearEntries; every other value, including a negative one, calls clearAll.
        switch (this.kind) {
            case 0:
                AnalyticsEventListener climbWorker = (AnalyticsEventListener) obj;
                climbWorker.clearEntries();
                return;
            default:
                AnalyticsEventListener climbWorker2 = (AnalyticsEventListener) obj;
                climbWorker2.clearAll();
                return;
        }
    }
}
