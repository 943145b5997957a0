/*
 * Starts a search when the keyboard's search action fires in the search box, following the same
 * steps as VideoClickListener's kind 0: a non-empty query hides the keyboard and is passed to
 * searchVideos.
 */
package app.video.list;

import android.view.inputmethod.EditorInfo;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentVideoBinding;
import app.util.UiUtils;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditorActionListener implements TextView.OnEditorActionListener {

    public final VideoFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionType, KeyEvent keyEvent) {
        VideoFragment fragment = this.fragment;
        boolean handled = false;
        // Only IME_ACTION_SEARCH is handled; any other action, or a search with empty text,
        // returns false so the event is left to the default handling.
        if (actionType == EditorInfo.IME_ACTION_SEARCH) {
            FragmentVideoBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Null or zero-length text counts as empty; spaces alone still count as a query.
            CharSequence text = binding.searchEditText.getText();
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
                // The query comes from the binding's search box rather than the TextView passed
                // in, and returning true marks the action as consumed.
                fragment.searchVideos(String.valueOf(bindingForSearch.searchEditText.getText()));
                handled = true;
            }
        }
        return handled;
    }

    public VideoEditorActionListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
