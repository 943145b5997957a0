package ja;

import java.io.File;

/**
 * Stand-in for Crashlytics' CrashlyticsReportWithSessionId (Crashlytics is not served here):
 * getSessionId and getReportFile.
 */
public abstract class a0_2 {
    public abstract String c();

    public abstract File b();
}
