package app.worker;

import app.media.MediaSession;

import app.source.Session;
import app.source.Transaction;

/**
 * This class implements the Action interface. When executed, it calls one of the corresponding
 * "dismiss" methods on a Worker object based on the operation type.
 */
public final class DismissAction implements MediaSession.Action {


    public final int kind;


    /**
     * Sets the operation type.
     */
    public DismissAction(Worker2.Handle workSource, Transaction iTransaction, Session iSession, int kind) {
        // The transaction, the session and workSource are not stored; only kind is kept.
        this.kind = kind;
    }

    /**
     * Calls the appropriate "dismiss" method on the Worker based on the stored operation kind.
     */
    @Override
    public final void accept(Object obj) {
        // 0 calls dismiss; any other value, including a negative one, calls dismissAll.
        switch (this.kind) {
            case 0:
                Worker2 climbWorker = (Worker2) obj;
                climbWorker.dismiss();
                return;
            default:
                Worker2 climbWorker2 = (Worker2) obj;
                climbWorker2.dismissAll();
                return;
        }
    }
}
