package app.worker;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements the Action interface. When executed, it calls two methods
 * on a Worker object.
 */
public final class RefreshAction implements ListenerSet.Event {

    /**
     * None of the arguments are stored.
     */
    public RefreshAction(int retries, Player.PositionInfo primary, Player.PositionInfo secondary, AnalyticsListener.EventTime handle) {
    }

    /**
     * Calls the Worker's prepare() and then immediately calls its
     * refresh() method.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsEventListener worker = (AnalyticsEventListener) obj;
        // prepare always runs before refresh on the same worker.
        worker.prepare();
        worker.refresh();
    }
}
