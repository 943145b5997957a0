package app.worker;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed, it calls two methods
 * on an AnalyticsEventListener.
 */
public final class RefreshAction implements ListenerSet.Event {

    /**
     * None of the arguments are stored.
     */
    public RefreshAction(int retries, Player.PositionInfo primary, Player.PositionInfo secondary, AnalyticsListener.EventTime handle) {
    }

    /**
     * Calls the listener's prepare() and then immediately calls its
     * refresh() method.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsEventListener listener = (AnalyticsEventListener) obj;
        // prepare always runs before refresh on the same listener.
        listener.prepare();
        listener.refresh();
    }
}
