package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed, it calls one of the
 * listener's finish methods based on the operation type.
 */
public final class FinishAction implements ListenerSet.Event {


    /**
     * 0 calls finishSuccess and 1 calls finishFailure. Every other value, including a negative
     * one, calls finishSilently.
     */
    public final int kind;

    public FinishAction(AnalyticsListener.EventTime handle, int kind) {
        this.kind = kind;
    }

    /**
     * Calls the finish method on the listener that matches the kind.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).finishSuccess();
                return;
            case 1:
                ((AnalyticsEventListener) obj).finishFailure();
                return;
            default:
                ((AnalyticsEventListener) obj).finishSilently();
                return;
        }
    }
}
