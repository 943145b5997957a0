package app.worker;

import app.media.MediaSession;

/**
 * This class implements the Action interface. When executed on a Worker object, it calls one of the
 * Worker's cancellation methods based on the operation type.
 */
public final class CancelAction implements MediaSession.Action {


    /**
     * 0 calls cancelAll; any other value, including a negative one, calls cancelPending.
     */
    public final int kind;

    /**
     * Only the int is kept; the handle and the exception are dropped.
     */
    public CancelAction(Worker2.Handle handle, Exception exc, int i) {
        this.kind = i;
    }

    /**
     * Calls the cancel method on the Worker that matches the kind.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Worker2) obj).cancelAll();
                return;
            default:
                ((Worker2) obj).cancelPending();
                return;
        }
    }
}
