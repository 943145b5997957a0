package app.player.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;

import app.ui.DialogActionListener;

/**
 * Click handler of several screens; the kind picks the branch and target is cast to the type that
 * branch expects.
 */
public final class FullScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FullScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The toolbar support icon offers a call or an e-mail to support.
                Home_Activity activity = (Home_Activity) this.target;
                Dialog dialog = CloseClickListener.messageDialog(activity, "Support", "Call or e-mail our support team.");
                TextView call = dialog.findViewById(R.id.tv_yes);
                call.setText("Call");
                call.setOnClickListener(new DialogActionListener(1, dialog, activity));
                TextView email = dialog.findViewById(R.id.tv_cancel);
                email.setText("E-mail");
                email.setOnClickListener(new DialogActionListener(2, dialog, activity));
                dialog.show();
                return;
            }
            case 3: {
                // Closes the bookmark form and empties it. A cancelled edit also drops its bookmark
                // id (-1 = none), so the next submit adds instead of editing that bookmark.
                BookMarksFragment fragment = (BookMarksFragment) this.target;
                fragment.binding.addItemCard.setVisibility(View.GONE);
                fragment.clearInputs();
                fragment.getViewModel().pageNumber.setValue(-1);
                return;
            }
            default: {
                // Opens the panel for adding content.
                MyContent fragment = (MyContent) this.target;
                fragment.binding.panelCard.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
