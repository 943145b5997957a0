package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener,
 * it calls one of the listener's clear methods based on the operation type.
 */
public final class ClearAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Sets the kind of clear operation from the last argument.
     */
    public ClearAction(AnalyticsListener.EventTime handle, boolean z, int i, int kind) {
        // Only the last int picks the kind; the boolean and the first int are dropped.
        this.kind = kind;
    }

    /**
     * Calls the clear method on the listener that matches the kind.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls clearEntries; every other value, including a negative one, calls clearAll.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).clearEntries();
                return;
            default:
                ((AnalyticsEventListener) obj).clearAll();
                return;
        }
    }
}
