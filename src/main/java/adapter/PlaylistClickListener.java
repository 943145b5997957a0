/*
 * Handles taps on a playlist row: kind 0 opens the playlist's videos and any other kind loads the
 * playlist into the fragment's edit card. Opening navigates to the video screen with the playlist
 * id as a string argument under the key "playlist". Editing records the selected position and item
 * on MyPlayListFragment and puts the playlist id into the view model's pageNumber. It then reveals
 * addItemCard and fills its title input with the playlist name.
 */
package adapter;

import android.os.Bundle;
import android.view.View;

import app.databinding.PlaylistBindingBase;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.MyPlayListResult;
import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPlayListAdapter owner;
    public final int position;

    public PlaylistClickListener(MyPlayListAdapter owner, int position, int kind) {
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
                Bundle bundle = new Bundle();
                // The id is sent as a string, so the video screen has to parse it if it needs a
                // number. For example, id 42 is sent as "42".
                bundle.putString("playlist", String.valueOf(adapter.myPlaylist.get(position).getId()));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Navigation.findNavController(view).navigate(R.id.action_myPlayListFragment_to_videoFragment, bundle, null);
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
                // selectedPosition and selectedItem are also written by the delete path in
                // PlaylistActionClickListener, so whichever ran last decides what the fragment
                // holds as selected.
                fragment.selectedPosition = position;
                fragment.selectedItem = result;
                fragment.getViewModel().pageNumber.setValue(result.getId());
                PlaylistBindingBase binding = fragment.binding;
                // binding is read again for each use below; each read throws
                // UninitializedPropertyAccessException if the property was never set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cvCreatePlayList = binding.addItemCard;
                Intrinsics.checkNotNullExpressionValue(cvCreatePlayList, "binding.cvCreatePlayList");
                // This shows the form before the title is filled.
                cvCreatePlayList.setVisibility(View.VISIBLE);
                PlaylistBindingBase titleBinding = fragment.binding;
                if (titleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                titleBinding.titleInput.setText(result.getPlaylist_Name());
                return;
            }
        }
    }
}
