package app.worker;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.media.MediaSession;

import app.sidesheet.StateSettleRunnable;

import app.view.ContentInserter;
import app.view.ViewMetadata;

import app.accessibility.ViewCallback;

/**
 * This class implements both the Action and ViewCallback interfaces. As an Action it
 * calls one of the "expand" methods on a Worker object based on the stored kind; as a
 * ViewCallback it moves a side sheet to the target state.
 */
public final class ExpandAction implements MediaSession.Action, ViewCallback {


    public final int kind;
    public final Object behavior;
    public final int targetState;

    /**
     * Sets the operation type and its parameters.
     */
    public ExpandAction(int state, int kind, Object behavior) {
        // kind is read only by accept; behavior and targetState are read only by
        // onSettleRequested.
        this.kind = kind;
        this.behavior = behavior;
        this.targetState = state;
    }

    /**
     * Calls the appropriate "expand" method on the Worker based on the stored operation kind.
     */
    @Override
    public final void accept(Object obj) {
        // 0 calls expandPartial and 1 calls expandHalf; any other value calls expandFull.
        switch (this.kind) {
            case 0:
                ((Worker2) obj).expandPartial();
                return;
            case 1:
                ((Worker2) obj).expandHalf();
                return;
            default:
                ((Worker2) obj).expandFull();
                return;
        }
    }

    /**
     * Rejects the dragging and settling states; settles the sheet view to the target state,
     * after layout if one is pending, or sets the state directly when there is no view.
     */
    @Override
    public final boolean onSettleRequested(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.behavior;
        int state = this.targetState;
        // Called only for its null check: a null behavior throws NullPointerException before the
        // state is examined.
        behavior.getClass();
        // States 1 and 2 throw IllegalArgumentException, with a message naming STATE_DRAGGING or
        // STATE_SETTLING.
        if (state == 1 || state == 2) {
            StringBuilder message = android.support.v4.media.b_2.a("STATE_");
            String str = state == 1 ? "DRAGGING" : "SETTLING";
            throw new IllegalArgumentException(androidx.activity.f_2.a(message, str, " should not be set externally."));
        }
        Reference weakReference = behavior.n;
        // This path is taken only if a reference is held and it still points to a view; otherwise
        // behavior.s gets the state.
        if (weakReference != null && weakReference.get() != null) {
            View view2 = (View) behavior.n.get();
            StateSettleRunnable settleRunnable = new StateSettleRunnable(behavior, state);
            ViewParent parent = view2.getParent();
            // The settle is posted only when the parent has a layout pending and the view was
            // already laid out. In every other case it runs immediately.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, ViewMetadata> weakHashMap = ContentInserter.metadataByView;
                if (ContentInserter.LayoutCheck.isLaidOut(view2)) {
                    view2.post(settleRunnable);
                    return true;
                }
            }
            settleRunnable.run();
            return true;
        }
        behavior.s(state);
        // Always returns true, whichever path was taken.
        return true;
    }
}
