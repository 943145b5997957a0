package ha;

import android.os.Bundle;

/**
 * Stand-in for a Crashlytics analytics-event receiver interface (Crashlytics is not served here);
 * the merged player CallbackDispatcher implements it.
 */
public interface a_2 {
    void b(Bundle bundle);
}
