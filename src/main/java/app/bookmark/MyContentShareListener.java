/*
 * Handles the share dialog's callbacks for the MyContent fragment. onCopied hands the URL to the
 * system share chooser as plain text. onSubmit hides the keyboard, gathers the content id, the
 * stored user's id and the note into request parameters, calls the video view model's share
 * endpoint with the auth token, and then shows the dialog's progress wheel.
 */
package app.bookmark;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import app.util.UiUtils;
import auth.AuthTokenStore;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import share.dialog.ShareDialogFragment;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentShareListener implements ShareDialogFragment.ShareListener {
    public final MyContent content;

    public MyContentShareListener(MyContent myContent) {
        this.content = myContent;
    }

    @Override
    public final void onCopied(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intent shareintent = new Intent();
        shareintent.setAction("android.intent.action.SEND");
        shareintent.setType("text/plain");
        shareintent.putExtra("android.intent.extra.TEXT", str);
        this.content.startActivity(Intent.createChooser(shareintent, "Choose App"));
    }

    @Override
    public final void onSubmit(String noteText) {
        // Stays null unless stored user data with a user is found; it decides whether uid is sent.
        String id = null;
        androidx.fragment.app.FragmentActivity activity = this.content.requireActivity();
        ViewDataBinding viewDataBinding = this.content.binding;
        if (viewDataBinding != null) {
            UiUtils.hideKeyboard(activity, viewDataBinding.getRoot());
            MyContent myContent = this.content;
            myContent.getClass();
            HashMap<String, String> shareParams = new HashMap<>();
            // vid is put only when the fragment has a personalContent set; otherwise the request
            // goes without it.
            PersonalContentResult personalContentResult = myContent.personalContent;
            if (personalContentResult != null) {
                shareParams.put("vid", String.valueOf(Integer.valueOf(personalContentResult.getId())));
            }
            Context mContext = myContent.requireContext();
            // Creates the shared PrefsManager from the application context on first use; later
            // calls reuse the same instance.
            if (PrefsManager.instance == null) {
                Context applicationContext = mContext.getApplicationContext();
                PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                        applicationContext);
            }
            PrefsManager prefsManager = PrefsManager.instance;
            Intrinsics.checkNotNull(prefsManager);
            Auth_Bean auth_Bean = (Auth_Bean) prefsManager.getUserData();
            if (auth_Bean != null) {
                User user = auth_Bean.getUser();
                if (user != null) {
                    id = user.getId();
                }
            }
            if (id != null) {
                shareParams.put("uid", auth_Bean.getUser().getId());
            }
            // p_note is always put, even when the note text is empty.
            shareParams.put("p_note", noteText);
            VideoViewModel videoViewModel = (VideoViewModel) myContent.videoViewModel.getValue();
            videoViewModel.shareApiForUrl(AuthTokenStore.getToken(myContent.requireContext()), shareParams);
            ShareDialogFragment shareDialogFragment = this.content.uploadHelper;
            // Without a dialog the request is still sent, but no progress wheel is shown.
            if (shareDialogFragment == null) {
                return;
            }
            shareDialogFragment.showProgressWheel();
            return;
        }
        // Reached only when the binding is unset; nothing is sent in that case.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
