package h5;

/**
 * Stand-in for datatransport's EventStore (transport-runtime is not served here): cleanUp and
 * loadActiveContexts.
 */
public interface d_2 {
    Object g();

    Iterable<Object> H();
}
