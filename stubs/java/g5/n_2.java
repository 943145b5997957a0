package g5;

/**
 * Stand-in for datatransport's WorkInitializer (transport-runtime is not served here): its event
 * store and work scheduler.
 */
public final class n_2 {
    public h5.d_2 b;
    public WorkScheduler c;

    /** Stands in for datatransport's WorkScheduler (schedule). */
    public interface WorkScheduler {
        void a(Object transportContext, int attemptNumber);
    }
}
