/*
 * Handles clicks for several screens, with kind choosing the branch and target cast to the type
 * that branch needs. A wrong target type throws ClassCastException only when the view is clicked.
 * Kind 1 builds the shared two-button dialog through messageDialog, relabels its buttons and shows
 * it. Kind 2 dismisses a ShareDialogFragment. Every other kind reveals the bookmark form card.
 * FullScreenClickListener reuses messageDialog for its support dialog.
 */
package app.player.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;

import app.ui.ActionClickListener;
import app.ui.DialogDismissListener;

import share.dialog.ShareDialogFragment;

/**
 * Click handler of several screens; the kind picks the branch and target is cast to the type that
 * branch expects.
 */
public final class CloseClickListener implements View.OnClickListener {
    /**
     * Kind is fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;
    public final Object target;

    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The app's two-button dialog (logout_dialog) with its own title and message. */
    static Dialog messageDialog(Home_Activity activity, String title, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content view has to be set before the lookups below, or findViewById returns null
        // and the setText calls throw NullPointerException.
        dialog.setContentView(R.layout.logout_dialog);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
        return dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The toolbar logo offers to write to the sales team.
                Home_Activity activity = (Home_Activity) this.target;
                Dialog dialog = messageDialog(activity, "Contact Sales", "Write to our sales team about plans and prices.");
                TextView yes = dialog.findViewById(R.id.tv_yes);
                yes.setText("E-mail");
                yes.setOnClickListener(new ActionClickListener(0, dialog, activity));
                TextView cancel = dialog.findViewById(R.id.tv_cancel);
                cancel.setText("Close");
                cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
            }
            // Here target must be a ShareDialogFragment.
            case 2:
                ((ShareDialogFragment) this.target).dismiss();
                return;
            // Kinds 0, 3 and any other value besides 1 and 2 all land here.
            default: {
                // Opens the form for a new bookmark.
                BookMarksFragment fragment = (BookMarksFragment) this.target;
                fragment.binding.addItemCard.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
