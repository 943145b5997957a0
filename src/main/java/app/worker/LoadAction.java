package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed, it calls one of the corresponding
 * "load" methods on an AnalyticsEventListener; the constructor used picks which one.
 */
public final class LoadAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Creates an action that calls load().
     */
    public LoadAction(AnalyticsListener.EventTime handle, int i, long j) {
        // The argument order picks the overload: int then long gives kind 0. Neither number is
        // stored.
        this.kind = 0;
    }

    /**
     * Creates an action that calls loadMore().
     */
    public LoadAction(AnalyticsListener.EventTime handle, long j, int i) {
        // long then int gives kind 1, which calls loadMore.
        this.kind = 1;
    }

    /**
     * 0 calls load; any other value calls loadMore.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).load();
                return;
            default:
                ((AnalyticsEventListener) obj).loadMore();
                return;
        }
    }
}
