/*
 * Handles clicks for three adapters, with kind choosing which one, and each path reads its row
 * data at the captured position. Kind 0 treats owner as a MyContentAdapter and records the row and
 * its content id on the MyContent fragment before asking for delete confirmation. Kind 1 treats it
 * as a LocalVideoAdapter and starts full-screen playback of the local file at that position. Any
 * other kind treats it as a DashAdapter and maps the tile's display name to a destination. The
 * cast follows kind alone, so a kind that does not match throws ClassCastException.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;
import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyContent;

import app.home.DashAdapter;
import kotlin.jvm.internal.Intrinsics;
import local.LocalVideoAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import auth.AuthTokenStore;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public NavigationClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MyContentAdapter adapter = (MyContentAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MyContent fragment = adapter.fragment;
                int itemId = adapter.contentList.get(position).getId();
                // Position and id are stored on the fragment before showDeleteConfirmDialog receives it.
                fragment.selectedPosition = position;
                // Unlike the bookmark and playlist paths, only the numeric id is stored on the
                // fragment, not the whole item.
                fragment.selectedItemId = itemId;
                if (position != -1) {
                    AuthTokenStore.showDeleteConfirmDialog(fragment.requireContext(), fragment);
                }
                return;
            }
            case 1: {
                LocalVideoAdapter adapter = (LocalVideoAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Fragment fragment = adapter.fragment;
                // listFiles is an array, so a position past its end throws
                // ArrayIndexOutOfBoundsException here.
                String absolutePath = adapter.listFiles[position].getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "listFiles[position].absolutePath");
                fragment.getClass();
                Intent intent = new Intent(fragment.requireContext(), FullScreenVideoActivity.class);
                intent.putExtra("VIDEO_URL", absolutePath);
                // POSITION is fixed at 0, so only VIDEO_URL, the file's absolute path, tells the
                // player which file to play.
                intent.putExtra("POSITION", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return;
            }
            default: {
                DashAdapter adapter = (DashAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // findNavController throws IllegalStateException if the clicked view has no
                // NavController above it, even for tiles that never navigate.
                NavController navController = Navigation.findNavController(view);
                int action;
                // Destinations are chosen by an exact, case-sensitive match on the display name,
                // and any other name reaches default, so the click does nothing. A null name
                // throws NullPointerException from the string switch. For example, "My Content"
                // resolves to the home-to-myContent action.
                switch (adapter.items.get(position).getName()) {
                    case "White Board":
                        // White Board is an activity, not a navigation destination, so this path
                        // returns before navigate is called.
                        view.getContext().startActivity(new Intent(view.getContext(), WhiteBoardActivity.class));
                        return;
                    case "My Profile":
                        action = R.id.action_nav_home_to_profileFragment;
                        break;
                    case "My Content":
                        action = R.id.action_nav_home_to_myContent;
                        break;
                    case "My Playlist":
                        action = R.id.action_nav_home_to_myPlayListFragment;
                        break;
                    case "My Bookmark":
                        action = R.id.action_nav_home_to_bookMarksFragment;
                        break;
                    default:
                        return;
                }
                navController.navigate(action, null, null);
                return;
            }
        }
    }
}
