package datatransport;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

/**
 * Stand-in for datatransport's scheduling.jobscheduling.Uploader, whose client-health-metrics store
 * is private. Only that field.
 */
public final class Uploader {
    public ClientHealthMetricsStore clientHealthMetricsStore;
}
