package datatransport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Stand-in for datatransport's scheduling.jobscheduling.WorkInitializer, whose event store and work
 * scheduler are private. Only those two fields.
 */
public final class WorkInitializer {
    public EventStore store;
    public WorkScheduler scheduler;
}
