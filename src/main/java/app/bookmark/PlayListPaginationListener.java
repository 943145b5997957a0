/*
 * Connects the generic pagination scroll listener to the playlist fragment's paging state. The
 * fragment's isLastPage and isLoading flags decide whether scrolling may load more, and
 * loadMoreItems requests the next page number through the fragment's view model with the stored
 * auth token.
 */
package app.bookmark;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.paging.PaginationScrollListener;
import auth.AuthTokenStore;

public final class PlayListPaginationListener extends PaginationScrollListener {
    public final MyPlayListFragment fragment;

    public PlayListPaginationListener(LinearLayoutManager linearLayoutManager, MyPlayListFragment fragment, FloatingActionButton floatingActionButton) {
        super(linearLayoutManager, floatingActionButton);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLastPage() {
        return this.fragment.isLastPage;
    }

    @Override
    public final boolean isLoading() {
        return this.fragment.isLoading;
    }

    @Override
    public final void loadMoreItems() {
        // isLoading is set before the last-page check, so it stays true even when no request is
        // sent; in this document only a Success page state clears it.
        this.fragment.isLoading = true;
        if (!this.fragment.isLastPage) {
            // The page number is raised before the request. For example, page 1 becomes 2 and "2"
            // is sent as text.
            this.fragment.page++;
            ContentBookMarkViewModel viewModel = this.fragment.getViewModel();

            viewModel.fetchMyPlayLists(AuthTokenStore.getToken(this.fragment.requireContext()), String.valueOf(this.fragment.page));
        }
    }
}
