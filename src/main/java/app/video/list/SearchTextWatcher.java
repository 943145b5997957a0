/*
 * Watches the search box after each edit. Emptying it during a search reloads the normal list from
 * page 1 and hides the keyboard, and text longer than two characters runs a search with that text.
 * The other two callbacks do nothing.
 */
package app.video.list;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentVideoBinding;
import app.util.UiUtils;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {

    public final VideoFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isSearching = this.fragment.isSearching;
        Integer length = null;
        // String.valueOf turns a null editable into "null", length 4, so null never takes this
        // branch; it reaches checkNotNull below, which throws NullPointerException.
        if (isSearching && String.valueOf(editable).length() == 0) {
            // The list comes back from page 1, whose answer replaces the search's, and paging
            // starts again.
            this.fragment.currentPage = 1;
            this.fragment.isLastPage = false;
            this.fragment.loadVideos();
            Context context = this.fragment.requireContext();
            FragmentVideoBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root = binding.root;
            UiUtils.hideKeyboard(context, root);
        } else {
            if (editable != null) {
                length = editable.length();
            }
            Intrinsics.checkNotNull(length);
            // The threshold is strict: "ab" (2) does nothing and "abc" (3) searches. Clearing the
            // box when no search is active also does nothing, and every keystroke past two
            // characters starts another search.
            if (length.intValue() > 2) {
                this.fragment.searchVideos(editable.toString());
            }
        }
    }

    public SearchTextWatcher(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
