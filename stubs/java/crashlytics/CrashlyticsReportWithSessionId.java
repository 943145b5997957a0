package crashlytics;

import java.io.File;

/**
 * Stand-in for Crashlytics' CrashlyticsReportWithSessionId (Crashlytics is not served here):
 * getSessionId and getReportFile.
 */
public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();

    public abstract File getReportFile();
}
