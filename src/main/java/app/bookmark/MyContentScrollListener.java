/*
 * Connects PaginationScrollListener to the MyContent fragment: the paging flags are read straight
 * from the fragment, and loadMoreItems advances the fragment's page counter and asks the view
 * model for that page with the stored auth token.
 */
package app.bookmark;

import androidx.recyclerview.widget.LinearLayoutManager;

import auth.AuthTokenStore;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ContentBookMarkViewModel;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.paging.PaginationScrollListener;

/**
 * Pager hooks backed by the fragment's isLastPage and isLoading flags.
 */
public final class MyContentScrollListener extends PaginationScrollListener {
    public final MyContent content;

    public MyContentScrollListener(LinearLayoutManager linearLayoutManager, MyContent myContent, FloatingActionButton floatingActionButton) {
        super(linearLayoutManager, floatingActionButton);
        this.content = myContent;
    }

    @Override
    public final boolean isLastPage() {
        return this.content.isLastPage;
    }

    @Override
    public final boolean isLoading() {
        return this.content.isLoading;
    }

    @Override
    public final void loadMoreItems() {
        MyContent myContent = this.content;
        // isLoading is set before the last-page check, so on the last page it stays true unless
        // code elsewhere clears it.
        myContent.isLoading = true;
        if (myContent.isLastPage) {
            return;
        }
        // Incremented before the request, so with pageNumber 1 the fetch asks for page "2".
        myContent.pageNumber++;
        ContentBookMarkViewModel contentViewModel = myContent.getContentViewModel();
        contentViewModel.fetchBookMarksPage(AuthTokenStore.getToken(this.content.requireContext()), String.valueOf(this.content.pageNumber));
    }
}
