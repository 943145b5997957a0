package app.worker;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * This class implements ListenerSet.Event. When executed on an AnalyticsEventListener, it calls
 * the listener's release() method.
 */
public final class ReleaseAction implements ListenerSet.Event {

    /**
     * None of the arguments are stored; invoke only calls release.
     */
    public ReleaseAction(AnalyticsListener.EventTime handle, LoadEventInfo transaction, MediaLoadData session, IOException iOException, boolean z) {
    }


    /**
     * Returns an iterator over the single built-in service factory.
     */
    public static Iterator loadServices() {
        // Any throwable from building the factory is rethrown as ServiceConfigurationError, with
        // the original as its cause.
        try {
            AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
            MainDispatcherFactory[] serviceArr = new MainDispatcherFactory[1];
            serviceArr[0] = factory;
            // Arrays.asList gives a fixed-size list, so remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList(serviceArr).iterator();
        } catch (Throwable mException) {
            throw new ServiceConfigurationError(mException.getMessage(), mException);
        }
    }

    /**
     * Calls the listener's release() method.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsEventListener) obj).release();
    }
}
