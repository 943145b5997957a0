/*
 * Handles clicks on a bookmark row, with kind choosing the action. Kind 0 loads the bookmark into
 * the fragment's edit form: it sets the view model's pageNumber to the bookmark id, records the
 * selected position, reveals the add-item card and fills its title and URL inputs. Any other kind
 * opens the bookmark URL with an ACTION_VIEW intent. Both paths read the adapter's bookmark list
 * at the position captured when the row was bound.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.ContentBookMarkBaseBinding;
import app.util.UiUtils;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkItemClickListener implements View.OnClickListener {
    /**
     * 0 means edit and any other value means open; BookmarkAdapter passes 0 for the edit view and
     * 1 for the whole row.
     */
    public final int kind;
    public final BookmarkAdapter owner;
    /**
     * Row index captured at bind time; ArrayList.get throws IndexOutOfBoundsException if the list
     * has become shorter than this since then.
     */
    public final int position;

    public BookmarkItemClickListener(BookmarkAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BookmarkAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BookMarksFragment fragment = adapter.fragment;
                Object item = adapter.bookmark.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "bookmark[position]");
                BookMarksResult result = (BookMarksResult) item;
                fragment.getClass();
                // The bookmark id goes into the view model's pageNumber and the row index into
                // selectedPosition, so both stay on the fragment after this listener returns.
                fragment.getViewModel().pageNumber.setValue(result.getId());
                fragment.selectedPosition = position;
                ContentBookMarkBaseBinding binding = fragment.binding;
                // binding is a late-initialized property; reading it before the fragment has set
                // it throws UninitializedPropertyAccessException instead of a
                // NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View addItem = binding.addItemCard;
                Intrinsics.checkNotNullExpressionValue(addItem, "binding.addItem");
                // This shows the form before its fields are filled.
                addItem.setVisibility(View.VISIBLE);
                ContentBookMarkBaseBinding titleBinding = fragment.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                titleBinding.titleInput.setText(result.getBookmark_title());
                ContentBookMarkBaseBinding urlBinding = fragment.binding;
                if (urlBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                urlBinding.urlInput.setText(result.getBookmark_url());
                return;
            }
            default: {
                BookmarkAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // ACTION_VIEW on the stored URL. startActivity throws ActivityNotFoundException if
                // no app handles it, and its message is shown instead.
                try {
                // Uri.parse does not validate its input, so the stored URL text is handed to the
                // system exactly as saved.
                view.getContext()
                        .startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(adapter.bookmark.get(position).getBookmark_url())));
                } catch (ActivityNotFoundException e) {
                    UiUtils.showToast(view.getContext(), e.getMessage());
                }
                return;
            }
        }
    }
}
