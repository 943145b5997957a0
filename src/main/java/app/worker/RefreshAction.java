package app.worker;

import app.player.PlayerConfig;

import app.media.MediaSession;

/**
 * This class implements the Action interface. When executed, it calls two methods
 * on a Worker object.
 */
public final class RefreshAction implements MediaSession.Action {

    /**
     * None of the arguments are stored.
     */
    public RefreshAction(int retries, PlayerConfig.PlayerOption primary, PlayerConfig.PlayerOption secondary, Worker2.Handle handle) {
    }

    /**
     * Calls the Worker's prepare() and then immediately calls its
     * refresh() method.
     */
    @Override
    public final void accept(Object obj) {
        Worker2 worker = (Worker2) obj;
        // prepare always runs before refresh on the same worker.
        worker.prepare();
        worker.refresh();
    }
}
