package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was created with.
 * The {@code id} selects the screen the listener belongs to.
 */
public final class DialogDismissListener implements View.OnClickListener {

  public final int id;
  public final Dialog dialog;

  public DialogDismissListener(Dialog dialog, int id) {
    this.id = id;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Every id ends in the same dismiss. Ids outside 0 to 3 fall through to the default branch.
    switch (id) {
      case 0: {
        dialog.dismiss();
        break;
      }
      case 1: {
        dialog.dismiss();
        break;
      }
      case 2: {
        dialog.dismiss();
        break;
      }
      case 3: {
        dialog.dismiss();
        break;
      }
      default: {
        dialog.dismiss();
        break;
      }
    }
  }
}
