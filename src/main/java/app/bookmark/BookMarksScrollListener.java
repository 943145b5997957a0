package app.bookmark;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.paging.PaginationScrollListener;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import auth.AuthTokenStore;

/**
 * Paging listener for the bookmark list. isLastPage and isLoading mirror the fragment's flags of
 * the same names.
 */
public final class BookMarksScrollListener extends PaginationScrollListener {

    public final BookMarksFragment fragment;

    public BookMarksScrollListener(LinearLayoutManager linearLayoutManager, BookMarksFragment bookMarksFragment, FloatingActionButton floatingActionButton) {
        super(linearLayoutManager, floatingActionButton);
        this.fragment = bookMarksFragment;
    }

    // Requests the next page of bookmarks unless loading is blocked.
    @Override
    public final void loadMoreItems() {
        // isLoading is set before the check, so isLoading() reports true from the first call on,
        // until isLoading is set back to false.
        this.fragment.isLoading = true;
        if (!this.fragment.isLastPage) {
            // page is advanced before the request, so page 1 asks for "2". While
            // fragment.isLastPage is true, neither the page nor a request changes.
            this.fragment.page++;
            ContentBookMarkViewModel viewModel = this.fragment.getViewModel();
            viewModel.fetchBookMarks(AuthTokenStore.getToken(this.fragment.requireContext()), String.valueOf(this.fragment.page));
        }
    }

    @Override // PaginationScrollListener
    public final boolean isLastPage() {
        return this.fragment.isLastPage;
    }

    @Override // PaginationScrollListener
    public final boolean isLoading() {
        return this.fragment.isLoading;
    }
}
