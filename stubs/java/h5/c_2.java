package h5;

/**
 * Stand-in for datatransport's ClientHealthMetricsStore (transport-runtime is not served here):
 * loadClientMetrics and resetClientMetrics.
 */
public interface c_2 {
    Object d();

    void n();
}
