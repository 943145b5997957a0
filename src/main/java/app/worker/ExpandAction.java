package app.worker;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import com.google.android.exoplayer2.util.ListenerSet;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * This class implements both ListenerSet.Event and AccessibilityViewCommand. As an event it
 * calls one of the "expand" methods on an AnalyticsEventListener based on the stored kind; as a
 * view command it moves a side sheet to the target state.
 */
public final class ExpandAction implements ListenerSet.Event, AccessibilityViewCommand {


    public final int kind;
    public final Object behavior;
    public final int targetState;

    /**
     * Sets the operation type and its parameters.
     */
    public ExpandAction(int state, int kind, Object behavior) {
        // kind is read only by invoke; behavior and targetState are read only by
        // perform.
        this.kind = kind;
        this.behavior = behavior;
        this.targetState = state;
    }

    /**
     * Calls the appropriate "expand" method on the listener based on the stored operation kind.
     */
    @Override
    public final void invoke(Object obj) {
        // 0 calls expandPartial and 1 calls expandHalf; any other value calls expandFull.
        switch (this.kind) {
            case 0:
                ((AnalyticsEventListener) obj).expandPartial();
                return;
            case 1:
                ((AnalyticsEventListener) obj).expandHalf();
                return;
            default:
                ((AnalyticsEventListener) obj).expandFull();
                return;
        }
    }

    /**
     * Rejects the dragging and settling states; settles the sheet view to the target state,
     * after layout if one is pending, or sets the state directly when there is no view.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.behavior;
        int state = this.targetState;
        // Called only for its null check: a null behavior throws NullPointerException before the
        // state is examined.
        behavior.getClass();
        // States 1 and 2 throw IllegalArgumentException, with a message naming STATE_DRAGGING or
        // STATE_SETTLING.
        if (state == 1 || state == 2) {
            StringBuilder message = new StringBuilder("STATE_");
            String str = state == 1 ? "DRAGGING" : "SETTLING";
            throw new IllegalArgumentException(message.append(str).append(" should not be set externally.").toString());
        }
        // The sheet's own setState settles its view (after a pending layout) or, with no view, sets
        // the state directly; its view reference and settle runnable are private.
        behavior.setState(state);
        // Always returns true, whichever path was taken.
        return true;
    }
}
