package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an
 * AnalyticsEventListener, it calls one of the listener's sync methods based on the operation type.
 */
public final class SyncAction implements ListenerSet.Event {


    public final int kind;

    public SyncAction(AnalyticsListener.EventTime handle, int i, int kind) {
        // The kind comes from the second int; the first int and the handle are ignored.
        this.kind = kind;
    }

    /**
     * Calls the corresponding synchronization method on the listener.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls sync. Any other value calls prepareSync, then finishSync.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).sync();
                return;
            default:
                AnalyticsEventListener listener = (AnalyticsEventListener) obj;
                listener.prepareSync();
                listener.finishSync();
                return;
        }
    }
}
