/*
 * Handles the share dialog's two callbacks for the whiteboard screen. On submit it hides the
 * keyboard and builds a form map from the stored user, the current whiteboard content and the
 * typed note. It then launches the share-URL request in the view model's scope with the saved auth
 * token and shows the dialog's progress wheel. When a URL has been copied, it offers that URL to
 * other apps through a chooser.
 */
package app.ui;

import app.util.AppCoroutines;
import app.util.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import auth.AuthTokenStore;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.WhiteBoardViewModel;

import java.util.HashMap;

import share.dialog.ShareDialogFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoteShareListener implements ShareDialogFragment.ShareListener {
    public final WhiteBoardActivity activity;

    public NoteShareListener(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubmit(String note) {
        View currentFocus = this.activity.getWindow().getCurrentFocus();
        if (currentFocus != null) {
            UiUtils.hideKeyboard(this.activity, currentFocus);
        }
        WhiteBoardActivity activity = this.activity;
        WhiteBoardContentResult whiteBoardContentResult;
        Integer contentId;
        User user;
        activity.getClass();
        HashMap<String, String> map = new HashMap<>();
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Creates the shared PrefsManager on first use from the application context, so the
        // non-null check below holds.
        if (PrefsManager.instance == null) {
            Context appContext = applicationContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            PrefsManager.instance = new PrefsManager(appContext);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        Intrinsics.checkNotNull(prefsManager);
        Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
        // uid and vid are added only when a stored user with a non-null id exists; otherwise the
        // map holds p_note alone.
        if (((authBean == null || (user = authBean.getUser()) == null) ? null : user.getId()) != null) {
            map.put("uid", authBean.getUser().getId());
            whiteBoardContentResult = activity.whiteBoardContent;
            if (whiteBoardContentResult != null) {
                contentId = Integer.valueOf(whiteBoardContentResult.getId());
            } else {
                contentId = null;
            }
            // String.valueOf on a null Integer yields the text "null", so vid becomes "null" when
            // no whiteboard content is loaded.
            map.put("vid", String.valueOf(contentId));
        }
        map.put("p_note", note);
        WhiteBoardViewModel viewModel = activity.getViewModel();
        Context tokenContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(tokenContext, "applicationContext");
        String token = AuthTokenStore.getToken(tokenContext);
        // The lambda captures the map, token and view model and uses them when the coroutine body
        // runs.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) ->
                WhiteBoardViewModelShareUrlCoroutineKt.requestShareUrl(viewModel, viewModel, token, map, continuation));
        ShareDialogFragment shareDialogFragment = this.activity.shareDialog;
        if (shareDialogFragment != null) {
            // Skipped when the activity currently holds no share dialog.
            shareDialogFragment.showProgressWheel();
        }
    }

    @Override
    public final void onCopied(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Sends the URL as plain text, and the chooser lets the user pick the receiving app.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", url);
        this.activity.startActivity(Intent.createChooser(intent, "Choose App"));
    }
}
