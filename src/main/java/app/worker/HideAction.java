package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements the Action interface. When executed on a Worker object,
 * it calls one of the Worker's hide methods based on the operation type.
 */
public final class HideAction implements ListenerSet.Event {


    public final int kind;


    /**
     * @param handle the handle associated with this action
     * @param z a boolean parameter that is ignored
     * @param i the kind of hide action to perform
     */
    public HideAction(AnalyticsListener.EventTime handle, boolean z, int i) {
        // Only the int is kept; the handle and the boolean are not stored.
        this.kind = i;
    }

    /**
     * Calls the corresponding hide method on the Worker.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls hide. Any other value calls prepareHide, then finishHide, on the same worker.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).hide();
                return;
            default:
                AnalyticsEventListener climbWorker = (AnalyticsEventListener) obj;
                climbWorker.prepareHide();
                climbWorker.finishHide();
                return;
        }
    }
}
