/*
 * Answers the two callbacks of the playlist share dialog. onCopied hands the given URL to a system
 * chooser as plain text. onSubmit hides the keyboard, builds request parameters from the
 * fragment's pending item, the stored user and the typed note, asks the fragment's VideoViewModel
 * for a share URL with the stored auth token, and then shows the dialog's progress wheel.
 */
package app.bookmark;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import kotlin.jvm.internal.Intrinsics;
import share.dialog.ShareDialogFragment;
import app.util.UiUtils;
import auth.AuthTokenStore;

import java.util.HashMap;

public final class PlayListActionListener implements ShareDialogFragment.ShareListener {
    public final MyPlayListFragment fragment;

    public PlayListActionListener(MyPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCopied(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // This is an ACTION_SEND intent carrying the URL as EXTRA_TEXT. createChooser lets the
        // user pick the receiving app under the title "Choose App".
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", url);
        this.fragment.startActivity(Intent.createChooser(intent, "Choose App"));
    }

    @Override
    public final void onSubmit(String note) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
        // If binding is null, the method throws at its end before any request is built or sent.
        ViewDataBinding viewDataBinding = this.fragment.binding;
        String userId = null;
        if (viewDataBinding != null) {
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            UiUtils.hideKeyboard(activity, view);
            MyPlayListFragment fragment = this.fragment;
            fragment.getClass();
            HashMap<String,String> hashMap = new HashMap<>();
            MyPlayListResult myPlayListResult = fragment.pendingItem;
            if (myPlayListResult != null) {
                // vid is added only when a pending item is set, as the decimal text of its id (for
                // example, id 42 becomes "42"). Without a pending item the request goes out with
                // no vid.
                hashMap.put("vid", String.valueOf(Integer.valueOf(myPlayListResult.getId())));
            }
            Context context = fragment.requireContext();
            // PrefsManager is created lazily from the application context on first use and then
            // kept in its static instance.
            if (PrefsManager.instance == null) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                PrefsManager.instance = new PrefsManager(applicationContext);
            }

            PrefsManager prefsManager = PrefsManager.instance;
            Intrinsics.checkNotNull(prefsManager);
            Auth_Bean auth_Bean = (Auth_Bean)prefsManager.getUserData();
            if (auth_Bean != null) {
                User user = auth_Bean.getUser();
                if (user != null) {
                    userId = user.getId();
                }
            }
            // uid is added only when stored user data, its user and that user's id are all
            // present.
            if (userId != null) {
                hashMap.put("uid", auth_Bean.getUser().getId());
            }
            // p_note is always put, even when note is empty.
            hashMap.put("p_note", note);
            ((VideoViewModel) fragment.videoViewModel.getValue()).shareApiForUrl(AuthTokenStore.getToken(fragment.requireContext()), hashMap);

            // The progress wheel is shown only after the request has been handed to the view
            // model, and only when a share dialog exists.
            ShareDialogFragment shareDialogFragment = this.fragment.shareDialog;
            if (shareDialogFragment != null) {
                shareDialogFragment.showProgressWheel();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
