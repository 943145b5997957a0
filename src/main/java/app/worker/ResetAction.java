package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * This class implements the Action interface. When executed, it calls two methods of a
 * Worker object in an order chosen by the operation type it was created with.
 * The Listener passed to the constructor is not used.
 */
public final class ResetAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Only kind is kept; the handle and the listener are not stored.
     */
    public ResetAction(int kind, AnalyticsListener.EventTime handle, DecoderCounters listener) {
        this.kind = kind;
    }

    /**
     * Executes the interaction logic with the Worker. The
     * sequence of method calls is determined by the action's 'kind'.
     */
    @Override
    public final void invoke(Object obj) {
        // In each case the second call runs after the first, on the same worker.
        switch (this.kind) {
            case 0:
                AnalyticsEventListener climbWorker = (AnalyticsEventListener) obj;
                climbWorker.reset();
                climbWorker.notifyUpdated();
                return;
            case 1:
                AnalyticsEventListener climbWorker2 = (AnalyticsEventListener) obj;
                climbWorker2.clearCache();
                climbWorker2.refreshView();
                return;
            case 2:
                AnalyticsEventListener climbWorker3 = (AnalyticsEventListener) obj;
                climbWorker3.reloadData();
                climbWorker3.notifyUpdated();
                return;
            // Any kind other than 0, 1 or 2 calls restart, then refreshView.
            default:
                AnalyticsEventListener climbWorker4 = (AnalyticsEventListener) obj;
                climbWorker4.restart();
                climbWorker4.refreshView();
                return;
        }
    }
}
