/*
 * Shows the bookmark list in a RecyclerView, inflating one bookmarks_view row per item and binding
 * the item at each position. Clicks are handed to small listener objects that carry this adapter
 * and the row position: a BookmarkItemClickListener of kind 0 on the edit view, an
 * ItemActionClickListener of kind 0 on the delete view, and a BookmarkItemClickListener of kind 1
 * on the whole row. Callers fill the bookmark list, and getItemCount reads its size, so a change
 * to the list shows only after the adapter is notified.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookmarkItemBaseBinding;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * Fragment that the listeners read the binding and view model from, and that they write
     * selection state into.
     */
    public final BookMarksFragment fragment;
    /**
     * Backing list for the rows. Listeners keep the position they were given at bind time, so this
     * list must not change order without the rows being bound again.
     */
    public final ArrayList<BookMarksResult> bookmark;

    public BookmarkAdapter(BookMarksFragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.bookmark = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        bookmarkViewHolder.binding.setBookmark(bookmark.get(position));
        View ivEdit = bookmarkViewHolder.binding.editView;
        Intrinsics.checkNotNullExpressionValue(ivEdit, "holder.b.ivEdit");
        // It is set on every bind because holders are recycled.
        ivEdit.setVisibility(View.VISIBLE);
        // Listeners capture the position at bind time, so each rebind replaces them with listeners
        // for the new position.
        bookmarkViewHolder.binding.editView.setOnClickListener(new BookmarkItemClickListener(this, position, 0));
        bookmarkViewHolder.binding.deleteView.setOnClickListener(new ItemActionClickListener(this, position, 0));
        bookmarkViewHolder.binding.getRoot().setOnClickListener(new BookmarkItemClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the null argument
        // selects the default binding component.
        BookmarkItemBaseBinding bookmarkItemBaseBindingInflate = (BookmarkItemBaseBinding) DataBindingUtil.inflate(
                layoutInflaterFrom, R.layout.bookmarks_view, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(bookmarkItemBaseBindingInflate, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new BookmarkViewHolder(bookmarkItemBaseBindingInflate);
    }

    @Override
    public final int getItemCount() {
        return this.bookmark.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final BookmarkItemBaseBinding binding;

        public BookmarkViewHolder(BookmarkItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
