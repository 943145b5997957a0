package app.worker;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.media.MediaSession;
import app.provider.DefaultServiceFactory;
import app.source.Session;
import app.source.Transaction;
import app.spi.ServiceFactory;

/**
 * This class implements the Action interface. When executed on a Worker object, it calls
 * the Worker's release() method.
 */
public final class ReleaseAction implements MediaSession.Action {

    /**
     * None of the arguments are stored; accept only calls release.
     */
    public ReleaseAction(Worker2.Handle handle, Transaction transaction, Session session, IOException iOException, boolean z) {
    }


    /**
     * Returns an iterator over the single built-in service factory.
     */
    public static Iterator loadServices() {
        // Any throwable from building the factory is rethrown as ServiceConfigurationError, with
        // the original as its cause.
        try {
            DefaultServiceFactory factory = new DefaultServiceFactory();
            ServiceFactory[] serviceArr = new ServiceFactory[1];
            serviceArr[0] = factory;
            // Arrays.asList gives a fixed-size list, so remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList(serviceArr).iterator();
        } catch (Throwable mException) {
            throw new ServiceConfigurationError(mException.getMessage(), mException);
        }
    }

    /**
     * Calls the Worker's release() method.
     */
    @Override
    public void accept(Object obj) {
        ((Worker2) obj).release();
    }
}
