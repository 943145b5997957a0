/*
 * Handles two clicks on the video fragment's playlist controls, picked by kind. Kind 0 hides the
 * add-to-list panel and shows the create-playlist card. Any other kind takes the typed playlist
 * name and, when it is not empty, hides the keyboard and starts a coroutine in the view model's
 * scope. That coroutine creates the playlist from the stored auth token, the name and the saved
 * user's id. An empty name shows a snackbar instead, and every read of fragment.binding throws an
 * uninitialized-property exception when it is null, so clicks must arrive only while the
 * fragment's view is bound.
 */
package app.video.list;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import auth.AuthTokenStore;
import androidx.lifecycle.ViewModelKt;
import app.databinding.FragmentVideoBinding;
import app.util.AppCoroutines;
import app.util.UiUtils;
import com.taltatro.bonmink2.model.Auth_Bean;
import com.taltatro.bonmink2.model.User;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistClickListener implements View.OnClickListener {

    /**
     * Chosen at construction: 0 opens the create-playlist card, and every other value submits the
     * new playlist.
     */
    public final int kind;
    public final VideoFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoFragment fragment = this.fragment;
                FragmentVideoBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View addToList = binding.addToList;
                addToList.setVisibility(View.GONE);
                FragmentVideoBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cvCreatePlayList = binding2.cvCreatePlayList;
                cvCreatePlayList.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                VideoFragment fragment = this.fragment;
                FragmentVideoBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = binding3.playlistNameEditText.getText();
                // Null or zero-length text skips all of the work below and falls through to the
                // snackbar; whitespace alone counts as text and is submitted.
                if (!(text == null || text.length() == 0)) {
                    Context context = fragment.requireContext();
                    FragmentVideoBinding bindingForRoot = fragment.binding;
                    if (bindingForRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = bindingForRoot.root;
                    UiUtils.hideKeyboard(context, root);
                    Context fragmentContext = fragment.requireContext();
                    // The shared PrefsManager is built here from the application context if
                    // nothing has created it yet; later calls reuse the same instance.
                    if (PrefsManager.instance == null) {
                        Context applicationContext = fragmentContext.getApplicationContext();
                        PrefsManager.instance = new PrefsManager(applicationContext);
                    }
                    PrefsManager prefsManager = PrefsManager.instance;
                    Intrinsics.checkNotNull(prefsManager);
                    // The saved user data is cast to Auth_Bean and may be null, which the id
                    // lookup below checks for before reading the user.
                    Auth_Bean authBean = (Auth_Bean) prefsManager.getUserData();
                    VideoViewModel viewModel = fragment.getViewModel();
                    String token = AuthTokenStore.getToken(fragment.requireContext());
                    FragmentVideoBinding bindingForTitle = fragment.binding;
                    if (bindingForTitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String playListName = String.valueOf(bindingForTitle.playlistNameEditText.getText());
                    String id = null;
                    if (authBean != null) {
                        User user = authBean.getUser();
                        if (user != null) {
                            id = user.getId();
                        }
                    }
                    // A missing bean, user or id leaves id null, and String.valueOf turns that
                    // into the text "null", which is what gets sent as userId; a user whose id is
                    // "42" sends "42".
                    String userId = String.valueOf(id);
                    // The create call runs as a coroutine in viewModelScope, so it is cancelled if
                    // the view model is cleared; this method returns at once without waiting for
                    // the result.
                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> CreatePlaylistActionKt.createPlaylistAction(viewModel, token, playListName, userId, continuation));
                    return;
                }
                FragmentVideoBinding binding4 = fragment.binding;
                if (binding4 != null) {
                    UiUtils.showSnackbar(binding4.root, "Please Enter The Title of Playlist!!");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        }
    }

    /**
     * Stores the fragment and the kind; neither changes afterwards, and no kind value is rejected.
     */
    public PlaylistClickListener(VideoFragment videoFragment, int i) {
        this.kind = i;
        this.fragment = videoFragment;
    }
}
