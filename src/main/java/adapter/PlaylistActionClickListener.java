/*
 * Runs the delete and share actions for a playlist row through the MyPlayListFragment that owns
 * the adapter. Both paths fetch the MyPlayListResult at the captured position from myPlaylist.
 * Delete writes selectedItem and selectedPosition, then passes the fragment to
 * showDeleteConfirmDialog. Share stores the item in pendingItem and shows a ShareDialogFragment
 * whose listener is a PlayListActionListener for the same fragment.
 */
package adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;

import share.dialog.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.bookmark.PlayListActionListener;
import auth.AuthTokenStore;

/**
 * Playlist row actions, selected by kind. Kind 0 selects the item for showDeleteConfirmDialog, and any other
 * value opens the share dialog.
 */
public final class PlaylistActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as MyPlayListAdapter, so no cast is needed and both kinds read the same playlist list.
     */
    public final MyPlayListAdapter owner;
    public final int position;

    public PlaylistActionClickListener(MyPlayListAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MyPlayListAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MyPlayListFragment fragment = adapter.fragment;
                // get throws IndexOutOfBoundsException if the list has shrunk since the row was
                // bound, before any fragment field is changed.
                Object item = adapter.myPlaylist.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "myPlaylist[position]");
                MyPlayListResult result = (MyPlayListResult) item;
                fragment.getClass();
                // Item and position are stored on the fragment before showDeleteConfirmDialog receives it.
                fragment.selectedItem = result;
                fragment.selectedPosition = position;
                if (position != -1) {
                    AuthTokenStore.showDeleteConfirmDialog(fragment.requireContext(), fragment);
                }
                return;
            }
            default: {
                MyPlayListAdapter adapter = this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MyPlayListFragment fragment = adapter.fragment;
                Object item = adapter.myPlaylist.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "myPlaylist[position]");
                MyPlayListResult result = (MyPlayListResult) item;
                fragment.getClass();
                // Sharing writes pendingItem rather than selectedItem, so a share does not
                // overwrite the selection kept for delete or edit.
                fragment.pendingItem = result;
                Bundle bundle = new Bundle();
                // The dialog's arguments are a title and the fixed message text "msg".
                bundle.putString("title", "Share Playlist");
                bundle.putString("message", "msg");
                ShareDialogFragment shareDialog = new ShareDialogFragment();
                shareDialog.setArguments(bundle);
                // The dialog is kept in shareDialog, and its share listener is bound to the
                // fragment.
                fragment.shareDialog = shareDialog;
                shareDialog.listener = new PlayListActionListener(fragment);
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                // show adds the dialog through the activity's fragment manager, not the fragment's
                // child manager.
                shareDialog.show(fragmentManager, "");
                return;
            }
        }
    }
}
