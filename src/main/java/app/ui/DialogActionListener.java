/*
 * Routes a click on a home screen dialog to one action chosen by actionId, then dismisses the
 * dialog. Ids 0 to 2 cast target to Home_Activity, and any other id casts it to
 * DialogClickCallback and forwards the click. The caller must therefore pass a target whose type
 * matches the id.
 */
package app.ui;

import app.util.UiUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callback.DialogClickCallback;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.Home_Activity;

import java.util.Objects;

/**
 * Click actions of the home screen dialogs: log out, call, e-mail
 * and a forwarded dialog callback. The {@code actionId} selects the action.
 */
public final class DialogActionListener implements View.OnClickListener {

  public final int actionId;

  public final Dialog dialog;
  /**
   * Either a Home_Activity or a DialogClickCallback, depending on actionId.
   */
  public final Object target;

  public DialogActionListener(int actionId, Dialog dialog, Object target) {
    this.actionId = actionId;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (actionId) {
      case 0: {
        Home_Activity activity = (Home_Activity) target;

        // Creates the shared PrefsManager on first use from the application context.
        if (PrefsManager.instance == null) {
          Context applicationContext = activity.getApplicationContext();
          PrefsManager.instance = new PrefsManager(applicationContext);
        }
        PrefsManager pm = PrefsManager.instance;
        SharedPreferences.Editor editor = pm.editor;
        // apply writes the removal asynchronously; the second key is removed in its own edit.
        editor.remove("user_data").apply();

        // Repeats the lazy creation; by this point the instance is already set.
        if (PrefsManager.instance == null) {
          Context applicationContext = activity.getApplicationContext();
          PrefsManager.instance = new PrefsManager(applicationContext);
        }
        PrefsManager pm2 = PrefsManager.instance;
        SharedPreferences.Editor editor2 = pm2.editor;
        editor2.remove("pharmaBanner").apply();

        dialog.dismiss();

        // Navigates to the home destination, then calls onResume directly so the activity's resume
        // logic runs again with the cleared preferences.
        activity.navController.navigate(R.id.nav_home, null, null);
        activity.onResume();
        break;
      }
      case 1: {
        Home_Activity activity = (Home_Activity) target;

        // Any failure to start the dialer is shown as a toast with the exception message; the
        // dialog is closed either way.
        try {
          Uri call = Uri.parse("tel:+00-0000000000");
          Intent intent = new Intent(Intent.ACTION_DIAL, call);
          activity.startActivity(intent);
        } catch (Exception e) {
          UiUtils.showToast(activity, Objects.requireNonNull(e.getMessage()));
        }
        dialog.dismiss();
        break;
      }
      case 2: {
        Home_Activity activity = (Home_Activity) target;

        // Passes "Support" and a single recipient to the activity's e-mail helper.
        activity.sendEmail("Support", new String[]{"info@company.example"});
        dialog.dismiss();
        break;
      }
      default: {
        // Reached for any id other than 0, 1 or 2.
        DialogClickCallback handler = (DialogClickCallback) target;

        handler.onDialogClick();
        dialog.dismiss();
        break;
      }
    }
  }
}
