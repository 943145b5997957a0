package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener,
 * it calls one of the listener's hide methods based on the operation type.
 */
public final class HideAction implements ListenerSet.Event {


    public final int kind;


    /**
     * @param handle the handle associated with this action
     * @param z a boolean parameter that is ignored
     * @param kind the kind of hide action to perform
     */
    public HideAction(AnalyticsListener.EventTime handle, boolean z, int kind) {
        // Only the int is kept; the handle and the boolean are not stored.
        this.kind = kind;
    }

    /**
     * Calls the corresponding hide method on the listener.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls hide. Any other value calls prepareHide, then finishHide, on the same listener.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).hide();
                return;
            default:
                AnalyticsEventListener listener = (AnalyticsEventListener) obj;
                listener.prepareHide();
                listener.finishHide();
                return;
        }
    }
}
