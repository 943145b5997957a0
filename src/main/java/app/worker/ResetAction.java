package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * This class implements ListenerSet.Event. When executed, it calls two methods of an
 * AnalyticsEventListener in an order chosen by the operation type it was created with.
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
     * Executes the interaction logic with the listener. The
     * sequence of method calls is determined by the action's 'kind'.
     */
    @Override
    public final void invoke(Object obj) {
        // In each case the second call runs after the first, on the same listener.
        switch (this.kind) {
            case 0:
                AnalyticsEventListener listenerToReset = (AnalyticsEventListener) obj;
                listenerToReset.reset();
                listenerToReset.notifyUpdated();
                return;
            case 1:
                AnalyticsEventListener listenerToClear = (AnalyticsEventListener) obj;
                listenerToClear.clearCache();
                listenerToClear.refreshView();
                return;
            case 2:
                AnalyticsEventListener listenerToReload = (AnalyticsEventListener) obj;
                listenerToReload.reloadData();
                listenerToReload.notifyUpdated();
                return;
            // Any kind other than 0, 1 or 2 calls restart, then refreshView.
            default:
                AnalyticsEventListener listenerToRestart = (AnalyticsEventListener) obj;
                listenerToRestart.restart();
                listenerToRestart.refreshView();
                return;
        }
    }
}
