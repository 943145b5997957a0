package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;

import auth.AuthTokenStore;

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
        Dialog dialog_success = dialog;
        int DEFAULT_VALUE = Home_Activity.DEFAULT_VALUE;
        dialog_success.dismiss();
        break;
      }
      case 1: {
        Dialog dialogSuccess = dialog;
        int DEFAULT_VALUE = Home_Activity.DEFAULT_VALUE;
        dialogSuccess.dismiss();
        break;
      }
      case 2: {
        Dialog dialog_success = dialog;
        int DEFAULT_VALUE = Home_Activity.DEFAULT_VALUE;
        dialog_success.dismiss();
        break;
      }
      case 3: {
        Dialog dialogSuccess = dialog;
        int DEFAULT_FLAGS = FullScreenVideoActivity.DEFAULT_FLAGS;
        dialogSuccess.dismiss();
        break;
      }
      default: {
        Dialog dialog_success = dialog;
        MutableLiveData<String> videoSourceConfig_ = AuthTokenStore.VideoSourceConfig;
        dialog_success.dismiss();
        break;
      }
    }
  }
}
