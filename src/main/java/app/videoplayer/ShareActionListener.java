/*
 * Handles the share dialog's two outcomes. A copied link is handed to the system share chooser. A
 * submitted note is sent together with the user and video ids to request a share link through the
 * view model. The signed-in user comes from a PrefsManager singleton that is created on first use.
 * The dialog's progress wheel appears once the request is launched.
 */
package app.videoplayer;

import app.util.AppCoroutines;
import app.util.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.BaseLocaleActivity;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.model.WhiteBoardContentResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.VideoViewModel;

import java.util.HashMap;

import share.dialog.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActionListener implements ShareDialogFragment.ShareListener {
    public final FullScreenVideoActivity activity;

    public ShareActionListener(FullScreenVideoActivity fullScreenVideoActivity) {
        this.activity = fullScreenVideoActivity;
    }

    @Override
    public final void onCopied(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent();
        // ACTION_SEND with plain text and EXTRA_TEXT lets any app that accepts shared text receive
        // the link.
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", url);
        BaseLocaleActivity baseActivity = this.activity;
        // A chooser shows the app picker every time instead of a saved default.
        Intent createChooser = Intent.createChooser(intent, "Choose App");
        Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(shareIntent, \"Choose App\")");
        baseActivity.startActivity(createChooser);
    }

    @Override
    public final void onSubmit(String note) {
        // The keyboard is hidden only when a view has focus; with none there is nothing to
        // dismiss.
        View currentFocus = this.activity.getWindow().getCurrentFocus();
        if (currentFocus != null) {
            UiUtils.hideKeyboard(this.activity, currentFocus);
        }
        FullScreenVideoActivity fullScreenVideoActivity = this.activity;
        fullScreenVideoActivity.getClass();
        HashMap<String, String> hashMap = new HashMap<>();
        Context applicationContext = fullScreenVideoActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Created on first use from the application context, so the singleton does not hold this
        // activity.
        if (PrefsManager.instance == null) {
            Context appContext = applicationContext.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(appContext, "context.applicationContext", appContext);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        Intrinsics.checkNotNull(prefsManager);
        Auth_Bean userData = (Auth_Bean) prefsManager.getUserData();
        User user;
        String id;
        // id stays null when there is no stored user data or no user in it.
        if (userData != null && (user = userData.getUser()) != null) {
            id = user.getId();
        } else {
            id = null;
        }
        // Without a user id the map stays empty, but the request is still launched below.
        if (id != null) {
            hashMap.put("uid", userData.getUser().getId());
            WhiteBoardContentResult whiteBoardContentResult = fullScreenVideoActivity.whiteBoardContent;
            // With no whiteboard content this stores the text null, because String.valueOf of a
            // null object gives "null".
            hashMap.put("vid", String.valueOf(whiteBoardContentResult != null ? Integer.valueOf(whiteBoardContentResult.getId()) : null));
            hashMap.put("p_note", note);
        }
        VideoViewModel viewModel = fullScreenVideoActivity.getViewModel();
        // With no user data the header becomes the text Token null.
        String token = new StringBuilder("Token ").append(userData != null ? userData.getToken() : null).toString();
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(token, "token");
        // Launched in the view model's scope, so the request is not tied to this activity
        // instance.
        AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> VideoViewModelShareUrlCoroutineKt.requestShareUrl(viewModel, viewModel, token, hashMap, continuation));
        ShareDialogFragment shareDialogFragment = this.activity.shareDialog;
        // The wheel is shown only when the dialog exists; a null dialog skips it.
        if (shareDialogFragment != null) {
            shareDialogFragment.showProgressWheel();
        }
    }
}
