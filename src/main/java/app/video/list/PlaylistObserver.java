/*
 * Turns ApiState updates about playlists into changes on VideoFragment's views and state. Each
 * handler follows the same order: Loading shows a progress overlay, Error hides it and reports,
 * and Success hides it and applies the data. Null or any other state is ignored because the
 * branches end without an else. The handlers write straight into fragment fields (isLoading,
 * isLastPage, playlists, selectedPlaylistId, cachedVideoList) and into the adapter's video list,
 * state the fragment and the click listeners also read. The video-page and delete handlers need
 * videoAdapter to be assigned before a Success that uses it, or an uninitialized-property
 * exception is thrown.
 */
package app.video.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import auth.AuthTokenStore;
import app.databinding.FragmentVideoBinding;
import app.network.ApiState;
import app.util.UiUtils;
import com.taltatro.bonmink2.model.MyPlayListBean;
import com.taltatro.bonmink2.model.MyPlayListVideo;
import com.taltatro.bonmink2.service.VideoPlayerService;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of VideoFragment's playlist streams. The kind value picks the handler: 0 handles a page
 * of a playlist's videos, 1 the playlist list, 2 the delete result, and any other value the
 * add-to-playlist result. It also serves as the activity result callback, which ignores kind.
 */
public final class PlaylistObserver implements Observer, ActivityResultCallback<ActivityResult> {

    /**
     * Fixed at construction; values other than 0, 1 and 2 all reach the add-to-playlist handler.
     */
    public final int kind;
    public final VideoFragment fragment;

    /**
     * Starts the video player service only when the launched activity returned RESULT_OK; a cancel
     * or any other code does nothing, and kind plays no part here.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        VideoFragment fragment = this.fragment;

        if (result.getResultCode() == Activity.RESULT_OK) {
            // The intent names VideoPlayerService and carries no extras; it is started through the
            // hosting activity.
            fragment.requireActivity().startService(new Intent(fragment.requireContext(), VideoPlayerService.class));
        }
    }

    /**
     * Each handler casts the value to ApiState, so a value of another type throws
     * ClassCastException, while null passes the cast and matches no branch.
     */
    @Override
    public final void onChanged(final Object it) {
        switch (this.kind) {
            case 0: {
                VideoFragment fragment = this.fragment;
                final ApiState state = (ApiState) it;
                // On failure the error is shown over the root layout, and the video list and the
                // no-data text keep whatever visibility they had.
                if (state instanceof ApiState.Error) {
                    FragmentVideoBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.root;
                    UiUtils.showError(root, (ApiState.Error) state, fragment.requireContext());
                    FragmentVideoBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress = binding2.rlProgress;
                    // The spinner is hidden on error so it cannot stay up after a failed request.
                    rlProgress.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(state, ApiState.Loading.INSTANCE)) {
                    FragmentVideoBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress2 = binding3.rlProgress;
                    // The empty-list message is hidden while loading so it never shows beside the
                    // spinner.
                    rlProgress2.setVisibility(View.VISIBLE);
                    FragmentVideoBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View tvNoData = binding4.tvNoData;
                    tvNoData.setVisibility(View.GONE);
                } else if (state instanceof ApiState.Success) {
                    FragmentVideoBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress3 = binding5.rlProgress;
                    rlProgress3.setVisibility(View.GONE);
                    // Clears the fragment's isLoading flag as soon as any page arrives, whether or
                    // not it holds results.
                    fragment.isLoading = false;
                    // A page with results shows the list and feeds the adapter; an empty page
                    // falls through to the no-data path further down.
                    if (!((MyPlayListVideo) ((ApiState.Success) state).data).getResults().isEmpty()) {
                        FragmentVideoBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View tvNoData2 = binding6.tvNoData;
                        tvNoData2.setVisibility(View.GONE);
                        FragmentVideoBinding binding7 = fragment.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View rvVideo = binding7.rvVideo;
                        rvVideo.setVisibility(View.VISIBLE);
                        String next = ((MyPlayListVideo) ((ApiState.Success) state).data).getNext();
                        // A null or empty next link marks the last page, for example next = ""
                        // sets the fragment's isLastPage. Any non-empty value leaves
                        // the flag as it was.
                        if (next == null || next.length() == 0) {
                            fragment.isLastPage = true;
                        }
                        String previous = ((MyPlayListVideo) ((ApiState.Success) state).data).getPrevious();
                        // A page with no previous link is treated as the first page and handed to
                        // updateVideos with true, and every later page goes with false; previous =
                        // null gives true, any non-empty previous gives false.
                        if ((previous == null || previous.length() == 0) && !((MyPlayListVideo) ((ApiState.Success) state).data).getResults().isEmpty()) {
                            VideoAdapter videoAdapter = fragment.videoAdapter;
                            if (videoAdapter != null) {
                                // Results are converted with VideoFragment.toVideoList and the
                                // fragment's current login state is passed last; the return skips
                                // the false call below.
                                videoAdapter.updateVideos(VideoFragment.toVideoList(((MyPlayListVideo) ((ApiState.Success) state).data).getResults()), true, fragment.isLoggedIn());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                                throw null;
                            }
                        }
                        VideoAdapter videoAdapter2 = fragment.videoAdapter;
                        if (videoAdapter2 != null) {
                            videoAdapter2.updateVideos(VideoFragment.toVideoList(((MyPlayListVideo) ((ApiState.Success) state).data).getResults()), false, fragment.isLoggedIn());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                            throw null;
                        }
                    }
                    // No results: the list is hidden and the no-data text is shown.
                    FragmentVideoBinding binding8 = fragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rvVideo2 = binding8.rvVideo;
                    rvVideo2.setVisibility(View.GONE);
                    // The message text is replaced only when a non-empty auth token is stored;
                    // with no token, or token = "", the text view keeps whatever text it already
                    // had.
                    String token = AuthTokenStore.getToken(fragment.requireContext());
                    if (!(token == null || token.length() == 0)) {
                        FragmentVideoBinding binding9 = fragment.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding9.tvNoData.setText("No subscribed videos found");
                    }
                    FragmentVideoBinding binding10 = fragment.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View tvNoData3 = binding10.tvNoData;
                    tvNoData3.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Playlist list handler; it toggles only rlProgress and never touches tvNoData or the
            // video list.
            case 1: {
                VideoFragment fragment = this.fragment;
                final ApiState state = (ApiState) it;
                if (state instanceof ApiState.Error) {
                    FragmentVideoBinding binding11 = fragment.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding11.root;
                    UiUtils.showError(root, (ApiState.Error) state, fragment.requireContext());
                    FragmentVideoBinding binding12 = fragment.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress4 = binding12.rlProgress;
                    rlProgress4.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(state, ApiState.Loading.INSTANCE)) {
                    FragmentVideoBinding binding13 = fragment.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress5 = binding13.rlProgress;
                    rlProgress5.setVisibility(View.VISIBLE);
                } else if (state instanceof ApiState.Success) {
                    FragmentVideoBinding binding14 = fragment.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress6 = binding14.rlProgress;
                    rlProgress6.setVisibility(View.GONE);
                    // Clearing before adding replaces the list wholesale, so a repeated Success
                    // never doubles the entries, and other code reading fragment.playlists sees
                    // the new contents at once.
                    fragment.playlists.clear();
                    fragment.playlists.addAll(((MyPlayListBean) ((ApiState.Success) state).data).getResults());
                    // An empty result still empties fragment.playlists but skips
                    // populatePlaylistSpinner, so the spinner is not rebuilt from it.
                    if (!fragment.playlists.isEmpty()) {
                        fragment.populatePlaylistSpinner();
                    }
                }
                return;
            }
            // Delete-result handler, keyed on fragment.pendingIndex as the position of the row
            // being deleted; neither the Error nor the Success branch resets it to -1.
            case 2: {
                VideoFragment fragment = this.fragment;
                final ApiState state = (ApiState) it;
                if (state instanceof ApiState.Error) {
                    int pendingIndex = fragment.pendingIndex;
                    // -1 means no row is waiting for removal.
                    // The server kept the video, so its row stays and the failure shows.
                    if (pendingIndex != -1) {
                        // The failure toast appears only while a row is pending; an Error with
                        // pendingIndex -1 just hides the overlay.
                        UiUtils.showToast(fragment.requireContext(), "Video could not be deleted.");
                    }
                    FragmentVideoBinding binding15 = fragment.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress7 = binding15.rlProgress;
                    rlProgress7.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(state, ApiState.Loading.INSTANCE)) {
                    FragmentVideoBinding binding16 = fragment.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress8 = binding16.rlProgress;
                    rlProgress8.setVisibility(View.VISIBLE);
                } else if (state instanceof ApiState.Success) {
                    FragmentVideoBinding binding17 = fragment.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress9 = binding17.rlProgress;
                    rlProgress9.setVisibility(View.GONE);
                    // A Success with a pending row removes it from the adapter's own list directly
                    // instead of reloading the page.
                    int pendingIndex2 = fragment.pendingIndex;
                    // -1 means no row is waiting for removal. Removal errors, such as an index
                    // past the end of videos, are swallowed. The toast still shows.
                    if (pendingIndex2 != -1) {
                        VideoAdapter videoAdapter4 = fragment.videoAdapter;
                        if (videoAdapter4 != null) {
                            try {
                                // An int argument removes by position, so pendingIndex must be the
                                // row's index in videos; notifyDataSetChanged then redraws every
                                // row.
                                videoAdapter4.videos.remove(pendingIndex2);
                                videoAdapter4.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                            UiUtils.showToast(fragment.requireContext(), "Video deleted successfully.");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                            throw null;
                        }
                    }
                }
                return;
            }
            // Add-to-playlist handler; it drives rlProgress2, a second overlay, rather than
            // rlProgress.
            default: {
                VideoFragment fragment = this.fragment;
                final ApiState state = (ApiState) it;
                // Any Error, whatever its cause, hides the add-to-list panel, clears the chosen
                // playlist and cached video, and shows the same already-added toast.
                if (state instanceof ApiState.Error) {
                    FragmentVideoBinding binding18 = fragment.binding;
                    if (binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View addToList = binding18.addToList;
                    addToList.setVisibility(View.GONE);
                    // -1 is the no-selection value; VideoClickListener's add action refuses to
                    // send while selectedPlaylistId is -1 or cachedVideoList is null, so the user
                    // must pick both again.
                    fragment.selectedPlaylistId = -1;
                    UiUtils.showToast(fragment.requireContext(), "Video already added.");
                    fragment.cachedVideoList = null;
                    FragmentVideoBinding binding19 = fragment.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress10 = binding19.rlProgress2;
                    rlProgress10.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(state, ApiState.Loading.INSTANCE)) {
                    // Loading for the add request shows only rlProgress2; the main overlay and the
                    // add-to-list panel stay as they are.
                    FragmentVideoBinding binding20 = fragment.binding;
                    if (binding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress11 = binding20.rlProgress2;
                    rlProgress11.setVisibility(View.VISIBLE);
                } else if (state instanceof ApiState.Success) {
                    FragmentVideoBinding binding21 = fragment.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View rlProgress12 = binding21.rlProgress2;
                    rlProgress12.setVisibility(View.GONE);
                    FragmentVideoBinding binding22 = fragment.binding;
                    if (binding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View addToList2 = binding22.addToList;
                    addToList2.setVisibility(View.GONE);
                    // Success resets the same two fields as an Error, so the next add also starts
                    // from a fresh choice.
                    fragment.selectedPlaylistId = -1;
                    UiUtils.showToast(fragment.requireContext(), "Video added successfully.");
                    fragment.cachedVideoList = null;
                }
                return;
            }
        }
    }

    /**
     * Stores the fragment and kind; no kind value is rejected.
     */
    public PlaylistObserver(VideoFragment videoFragment, int i) {
        this.kind = i;
        this.fragment = videoFragment;
    }
}
