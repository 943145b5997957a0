/*
 * Reacts to the share dialog for a VideoFragment. A copied link clears the selected video and
 * opens the system chooser to send the URL as plain text. A submitted note hides the keyboard and
 * builds a request map holding the video id, the user id and the note. It posts the map with the
 * auth token through the fragment's view model, then shows the dialog's progress wheel.
 */
package app.video.list;

import auth.AuthTokenStore;
import app.databinding.FragmentVideoBinding;
import app.util.UiUtils;

import share.dialog.ShareDialogFragment;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;

import java.util.HashMap;

/**
 * Handles share dialog callbacks for a VideoFragment; the selected video is read from the
 * fragment's videoToShare.
 */
public final class VideoActionListener implements ShareDialogFragment.ShareListener
{
    public final VideoFragment fragment;

    public VideoActionListener(VideoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCopied(String url)
    {
        // The selection is cleared before the chooser opens, so a later submit omits the video id.
        fragment.videoToShare = null;
        Intent it = new Intent();
        it.setAction("android.intent.action.SEND");
        it.setType("text/plain");
        it.putExtra("android.intent.extra.TEXT", url);
        fragment.startActivity(Intent.createChooser(it, "Choose App"));
    }

    @Override
    public final void onSubmit(String p_note)
    {
        // The keyboard is hidden against the binding's root layout before the request is sent.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        FragmentVideoBinding fragmentVideoBinding = fragment.binding;
        ConstraintLayout mainLayout = null;
        mainLayout = fragmentVideoBinding.root;
        UiUtils.hideKeyboard(activity, mainLayout);

        final VideoFragment videoFragment = fragment;
        final HashMap<String, String> inputMap = new HashMap<String, String>();
        // "vid" is added only when a video is selected; otherwise the map has no such key.
        int videoId = 0;
        VideoList videoList = videoFragment.videoToShare;
        if (videoList != null) {
            videoId = videoList.getId();
            String valueOf = String.valueOf(videoId);
            inputMap.put("vid", valueOf);
        }
        String uid = null;
        Context context = videoFragment.requireContext();
        // Create the shared preferences manager on first use
        if (PrefsManager.instance == null) {
            Context applicationContext = context.getApplicationContext();
            PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext",
                    applicationContext);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        // A missing user record or user leaves uid null, so "uid" is left out of the request.
        Auth_Bean bean = (Auth_Bean) prefsManager.getUserData();
        if (bean != null) {
            User user = bean.getUser();
            if (user != null) {
                uid = user.getId();
            }
        }
        if (uid != null) {
            inputMap.put("uid", bean.getUser().getId());
        }
        // Always added, even when p_note is null, which HashMap accepts.
        inputMap.put("p_note", p_note);
        VideoViewModel fragmentModel = videoFragment.getViewModel();
        String token = AuthTokenStore.getToken(videoFragment.requireContext());
        fragmentModel.shareApiForUrl(token, inputMap);

        ShareDialogFragment shareDialog = videoFragment.shareDialog;
        // The progress wheel is shown only when the fragment holds a reference to the dialog.
        if (shareDialog != null)
            shareDialog.showProgressWheel();
    }
}
