package app.worker;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * This class implements ListenerSet.Event. When executed, it calls one of the corresponding
 * "show" methods on an AnalyticsEventListener based on the operation type.
 */
public final class ShowAction implements ListenerSet.Event {


    public final int kind;

    /**
     * Sets the operation type.
     */
    public ShowAction(AnalyticsListener.EventTime workSource, int operationType) {
        // Only the operation type is kept; workSource is ignored.
        this.kind = operationType;
    }

    /**
     * Calls the appropriate "show" method on the listener based on the stored operation type.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 shows a dialog, 1 a banner and 2 a tooltip. Any other value shows a snackbar.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).showDialog();
                return;
            case 1:
                ((AnalyticsEventListener) obj).showBanner();
                return;
            case 2:
                ((AnalyticsEventListener) obj).showTooltip();
                return;
            default:
                ((AnalyticsEventListener) obj).showSnackbar();
                return;
        }
    }
}
