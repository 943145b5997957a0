/*
 * Loads the next page of a VideoFragment's video list when the shared pagination listener asks for
 * more. All paging state (isLoading, isLastPage, currentPage) lives on the fragment, so the
 * listener and fragment read and write the same flags. The request goes to one of four view-model
 * loaders, chosen by whether contentId or playlistId is set and whether a stored auth token
 * exists.
 */
package app.video.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import auth.AuthTokenStore;
import app.paging.PaginationScrollListener;
import androidx.lifecycle.ViewModelKt;
import app.util.AppCoroutines;

import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;

public final class EndlessScrollListener extends PaginationScrollListener
{
    public final VideoFragment fragment;

    public EndlessScrollListener(LinearLayoutManager layoutManager, VideoFragment fragment)
    {
        super(layoutManager, null);
        this.fragment = fragment;
    }

    @Override
    public final void loadMoreItems()
    {
        VideoFragment fragment = this.fragment;
        // The flag is set before the last-page check, so it is true even when no request is made.
        fragment.isLoading = true;

        if (fragment.isLastPage)
            return;

        // The page number is increased before any request, so currentPage 1 asks for page "2".
        fragment.currentPage++;
        final String contentId = fragment.contentId;

        // An empty or null contentId falls back to playlistId, and when both are empty all videos
        // are loaded.
        if (contentId == null || contentId.length() == 0)
        {
            String playlistId = fragment.playlistId;
            if (playlistId == null || playlistId.length() == 0) {
                VideoViewModel fragmentModel = fragment.getViewModel();
                String currentPage = String.valueOf(fragment.currentPage);
                // Load the next page of all videos in the view model's scope
                AppCoroutines.launch(ViewModelKt.getViewModelScope(fragmentModel),
                        (scope, continuation) -> LoadAllVideosBlockKt.loadAllVideosBlock(fragmentModel, currentPage, continuation));
            } else {
                VideoViewModel fragmentModel = fragment.getViewModel();
                String token = AuthTokenStore.getToken(fragment.requireContext());
                String currentPage = String.valueOf(fragment.currentPage);
                playlistId = fragment.playlistId;
                fragmentModel.loadPlayListVideos(token, currentPage, playlistId);
            }
        }
        else
        {
            // The token is read again below for the subscribed call rather than reused from here.
            int len = AuthTokenStore.getToken(fragment.requireContext()).length();
            VideoViewModel fragmentModel;
            // An empty token loads videos by contentId; any token routes the same page and
            // contentId to loadSubscribedVideos.
            if(len <= 0) {
                fragmentModel = fragment.getViewModel();
                fragmentModel.loadCategoryVideos(String.valueOf(fragment.currentPage), contentId);
            } else {
                fragmentModel = fragment.getViewModel();
                fragmentModel.loadSubscribedVideos(
                        AuthTokenStore.getToken(fragment.requireContext()),
                        String.valueOf(fragment.currentPage),
                        contentId);
            }
        }
    }

    /**
     * The base listener reads both flags straight from the fragment, so they always match its
     * state.
     */
    @Override
    public final boolean isLastPage()
    {
        return fragment.isLastPage;
    }

    @Override
    public final boolean isLoading()
    {
        return fragment.isLoading;
    }
}
