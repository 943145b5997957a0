package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener,
 * it calls one of the listener's pause methods based on the operation type.
 */
public final class PauseAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Sets the kind of pause operation.
     */
    public PauseAction(AnalyticsListener.EventTime handle, boolean z, int kind) {
        // Only the int is kept; the handle and the boolean are ignored.
        this.kind = kind;
    }

    /**
     * Calls the corresponding pause method on the listener.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls pauseWork; any other value calls pauseTimer.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).pauseWork();
                return;
            default:
                ((AnalyticsEventListener) obj).pauseTimer();
                return;
        }
    }
}
