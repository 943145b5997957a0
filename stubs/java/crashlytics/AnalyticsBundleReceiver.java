package crashlytics;

import android.os.Bundle;

/**
 * Stand-in for a Crashlytics analytics-event receiver interface that cannot be told exactly
 * (Crashlytics is not served here); app.player.ui.CallbackDispatcher implements it.
 */
public interface AnalyticsBundleReceiver {
    void onBundle(Bundle bundle);
}
