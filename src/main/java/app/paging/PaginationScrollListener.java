package app.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Asks for the next page when a list is scrolled to its last row, unless a page is loading or the
 * last page is shown. The add button, when there is one, hides while scrolling down and comes back
 * on scrolling up.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final FloatingActionButton addButton;

    public PaginationScrollListener(LinearLayoutManager layoutManager, FloatingActionButton addButton) {
        this.layoutManager = layoutManager;
        this.addButton = addButton;
    }

    public abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (addButton != null) {
            if (dy > 0) {
                addButton.hide();
            } else if (dy < 0) {
                addButton.show();
            }
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage() && firstVisibleItemPosition >= 0
                && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }
}
