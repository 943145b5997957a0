/*
 * Serves four controls on the video screen, picked by kind. Kind 0 runs a search with the search
 * box text when it is not empty, hiding the keyboard first, and kind 1 hides the add-to-list
 * panel. Kind 2 closes the create-playlist card and shows the add-to-list panel again, the reverse
 * of PlaylistClickListener's kind 0. Any other kind adds the fragment's cached video to the
 * selected playlist through a view-model coroutine, depending on cachedVideoList and
 * selectedPlaylistId, which PlaylistObserver resets to null and -1 after each add result.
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
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {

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
                CharSequence text = binding.searchEditText.getText();
                // An empty search box is ignored with no message, unlike the empty playlist name
                // in PlaylistClickListener, which shows a snackbar.
                if (!(text == null || text.length() == 0)) {
                    Context context = fragment.requireContext();
                    FragmentVideoBinding bindingForRoot = fragment.binding;
                    if (bindingForRoot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = bindingForRoot.root;
                    UiUtils.hideKeyboard(context, root);
                    FragmentVideoBinding bindingForSearch = fragment.binding;
                    if (bindingForSearch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // searchVideos receives the raw text, spaces included; this is the same call
                    // VideoEditorActionListener makes for the keyboard's search key.
                    fragment.searchVideos(String.valueOf(bindingForSearch.searchEditText.getText()));
                    return;
                }
                return;
            }
            case 1: {
                VideoFragment fragment = this.fragment;
                FragmentVideoBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.addToList.setVisibility(View.GONE);
                return;
            }
            case 2: {
                VideoFragment fragment = this.fragment;
                FragmentVideoBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cvCreatePlayList = binding3.cvCreatePlayList;
                cvCreatePlayList.setVisibility(View.GONE);
                FragmentVideoBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View addToList = binding4.addToList;
                addToList.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                VideoFragment fragment = this.fragment;
                // Both a cached video and a real playlist id are needed; with either missing, or
                // after PlaylistObserver has reset them, the user gets a toast and nothing is
                // sent.
                if (fragment.cachedVideoList != null && fragment.selectedPlaylistId != -1) {
                    VideoViewModel viewModel = fragment.getViewModel();
                    String token = AuthTokenStore.getToken(fragment.requireContext());
                    VideoList videoList = fragment.cachedVideoList;
                    // Title, animation video and thumbnail must all be non-null: checkNotNull
                    // throws NullPointerException on the first missing one, before any request
                    // starts.
                    String video_title = videoList != null ? videoList.getVideo_title() : null;
                    Intrinsics.checkNotNull(video_title);
                    VideoList videoList2 = fragment.cachedVideoList;
                    String animation_video = videoList2 != null ? videoList2.getAnimation_video() : null;
                    Intrinsics.checkNotNull(animation_video);
                    VideoList videoList3 = fragment.cachedVideoList;
                    String video_thumbnail = videoList3 != null ? videoList3.getVideo_thumbnail() : null;
                    Intrinsics.checkNotNull(video_thumbnail);
                    // The playlist id goes out as decimal text, so 7 becomes "7".
                    String playlistId = String.valueOf(fragment.selectedPlaylistId);
                    // The request runs in viewModelScope with the values captured above, so later
                    // changes to the cached fields do not affect it; the click returns at once.
                    AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> AddVideoToPlaylistActionKt.addVideoToPlaylistAction(viewModel, token, video_title, animation_video, video_thumbnail, playlistId, continuation));
                    return;
                }
                UiUtils.showToast(fragment.requireContext(), "Please Select Play List");
                return;
            }
        }
    }

    /**
     * Stores the fragment and kind; no kind value is rejected.
     */
    public VideoClickListener(VideoFragment videoFragment, int i) {
        this.kind = i;
        this.fragment = videoFragment;
    }
}
