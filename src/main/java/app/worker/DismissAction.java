package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * This class implements ListenerSet.Event. When executed, it calls one of the corresponding
 * "dismiss" methods on an AnalyticsEventListener based on the operation type.
 */
public final class DismissAction implements ListenerSet.Event {


    public final int kind;


    /**
     * Sets the operation type.
     */
    public DismissAction(AnalyticsListener.EventTime workSource, LoadEventInfo iTransaction, MediaLoadData iSession, int kind) {
        // The transaction, the session and workSource are not stored; only kind is kept.
        this.kind = kind;
    }

    /**
     * Calls the appropriate "dismiss" method on the listener based on the stored operation kind.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls dismiss; any other value, including a negative one, calls dismissAll.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).dismiss();
                return;
            default:
                ((AnalyticsEventListener) obj).dismissAll();
                return;
        }
    }
}
