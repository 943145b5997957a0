package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements the Action interface. When executed on a Worker
 * object, it calls one of the Worker's sync methods based on the operation type.
 */
public final class SyncAction implements ListenerSet.Event {


    public final int kind;

    public SyncAction(AnalyticsListener.EventTime handle, int i, int i2) {
        // The kind comes from the second int; the first int and the handle are ignored.
        this.kind = i2;
    }

    /**
     * Calls the corresponding synchronization method on the Worker.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls sync. Any other value calls prepareSync, then finishSync.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).sync();
                return;
            default:
                AnalyticsEventListener climbWorker = (AnalyticsEventListener) obj;
                climbWorker.prepareSync();
                climbWorker.finishSync();
                return;
        }
    }
}
