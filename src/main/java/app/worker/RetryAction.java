package app.worker;

import app.media.MediaSession;

/**
 * This class implements the Action interface. When executed on a Worker object, it calls
 * one of the Worker's retry methods based on the operation type.
 */
public final class RetryAction implements MediaSession.Action {


    public final int kind;

    /**
     * Sets the kind of retry.
     */
    public RetryAction(Worker2.Handle handle, String errorMessage, int i) {
        // errorMessage and the handle are not stored.
        this.kind = i;

    }

    /**
     * Calls the corresponding retry method on the Worker.
     */
    @Override
    public final void accept(Object obj) {
        // 0 calls retry; any other value, including a negative one, calls retryLater.
        switch (this.kind) {
            case 0:
                ((Worker2) obj).retry();
                return;
            default:
                ((Worker2) obj).retryLater();
                return;
        }
    }
}
