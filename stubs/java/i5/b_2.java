package i5;

/**
 * Stand-in for datatransport's SynchronizationGuard (transport-runtime is not served here): only
 * its CriticalSection, which both merged CallbackDispatchers implement.
 */
public interface b_2 {
    interface a_2<T> {
        T e();
    }
}
