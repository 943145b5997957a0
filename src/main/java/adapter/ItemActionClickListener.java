/*
 * Handles row clicks for three different adapters, with kind deciding which adapter type owner is
 * cast to. Kind 0 treats owner as a BookmarkAdapter and stores the chosen bookmark on its fragment
 * before asking for delete confirmation. Kind 1 treats it as a CategoryAdapter and navigates from
 * home to the video screen with the category id. Any other kind treats it as a VideoAdapter and
 * opens a share dialog for the chosen video. The cast depends only on kind, so a kind that does
 * not match the owner's type throws ClassCastException.
 */
package adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.BookMarksResult;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.BookMarksFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;

import share.dialog.ShareDialogFragment;
import app.home.CategoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;
import auth.AuthTokenStore;
import app.video.list.VideoActionListener;
import app.video.list.VideoAdapter;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as the base adapter because three adapter types share this listener; each case casts
     * it to its own type.
     */
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemActionClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BookmarkAdapter adapter = (BookmarkAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BookMarksFragment fragment = adapter.fragment;
                Object item = adapter.bookmark.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "bookmark[position]");
                BookMarksResult selectedItem = (BookMarksResult) item;
                fragment.getClass();
                // Position and item are stored on the fragment before showDeleteConfirmDialog receives it.
                fragment.selectedPosition = position;
                fragment.selectedItem = selectedItem;
                if (position != -1) {
                    // The dialog receives the fragment itself, which already holds
                    // selectedPosition and selectedItem from the two lines above.
                    AuthTokenStore.showDeleteConfirmDialog(fragment.requireContext(), fragment);
                }
                return;
            }
            case 1: {
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Bundle bundle = new Bundle();
                // The id is sent as a string under the key "id", so the receiving screen has to
                // read a string argument. For example, category id 7 arrives as "7".
                bundle.putString("id", String.valueOf(adapter.categories.get(position).getId()));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // findNavController searches up from the clicked view for its NavController and
                // throws IllegalStateException if there is none; the null argument means no
                // navigation options.
                Navigation.findNavController(view).navigate(R.id.action_nav_home_to_videoFragment, bundle, null);
                return;
            }
            default: {
                VideoAdapter adapter = (VideoAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                VideoFragment fragment = adapter.fragment;
                Object item = adapter.videos.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "videoList[position]");
                VideoList video = (VideoList) item;
                fragment.getClass();
                // The chosen video stays on the fragment as videoToShare; the dialog's own
                // arguments carry only a title and a fixed message.
                fragment.videoToShare = video;
                Bundle bundle = new Bundle();
                bundle.putString("title", "Share Video");
                bundle.putString("message", "msg");
                ShareDialogFragment shareDialog = new ShareDialogFragment();
                shareDialog.setArguments(bundle);
                // The dialog is kept on the fragment as well as shown, and its listener is a
                // VideoActionListener bound to the same fragment.
                fragment.shareDialog = shareDialog;
                shareDialog.listener = new VideoActionListener(fragment);
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                shareDialog.show(fragmentManager, "");
                return;
            }
        }
    }
}
