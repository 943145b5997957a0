/*
 * Reads the intent from a shared Kotlin ObjectRef at click time, so the caller may assign it after
 * creating the listener. On each click it dismisses the dialog, reruns the home activity's
 * onResume and starts whatever the element holds as an Intent.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.taltatro.bonmink2.ui.activity.Home_Activity;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Closes the dialog, resumes the home screen and opens the Play Store intent.
 */
public final class PlayStoreClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Home_Activity activity;
  public final ObjectRef intentHolder;

  public PlayStoreClickListener(Dialog dialog, Home_Activity activity, ObjectRef intentHolder) {
    this.dialog = dialog;
    this.activity = activity;
    this.intentHolder = intentHolder;
  }

  @Override
  public void onClick(View v) {
    Dialog dialog_success = dialog;
    Home_Activity activity = this.activity;
    ObjectRef intentPlayStore = intentHolder;


    dialog_success.dismiss();

    // Called directly, before the new activity is started.
    activity.onResume();

    activity.startActivity((Intent) intentPlayStore.element);
  }
}
