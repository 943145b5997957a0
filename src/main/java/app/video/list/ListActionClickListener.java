/*
 * Click handler for the playlist actions on a video row, bound to one row position and switched by
 * an int type. Type 0 shows the fragment's add-to-list panel, caches the row's video on the
 * fragment and refills the playlist spinner. Any other type removes the row's video from the
 * current playlist. It records the position on the fragment, reads the auth token and launches a
 * DeleteVideoFromPlayListJob in the view model's coroutine scope.
 */
package app.video.list;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import app.databinding.FragmentVideoBinding;
import auth.AuthTokenStore;
import app.util.AppCoroutines;
import kotlin.jvm.internal.Intrinsics;

public final class ListActionClickListener implements View.OnClickListener {
    public final int type;
    public final VideoAdapter adapter;
    public final int position;

    public ListActionClickListener(VideoAdapter videoAdapter, int position, int type) {
        this.type = type;
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VideoAdapter videoAdapter = this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                VideoFragment videoFragment = videoAdapter.fragment;
                // position must still be a valid index into the adapter's videos list when the
                // click arrives, or get throws.
                Object obj = videoAdapter.videos.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "videoList[position]");
                VideoList videoList = (VideoList) obj;
                videoFragment.getClass();
                FragmentVideoBinding fragmentVideoBinding = videoFragment.binding;
                if (fragmentVideoBinding != null) {
                    View addToList = fragmentVideoBinding.addToList;
                    Intrinsics.checkNotNullExpressionValue(addToList, "binding.addToList");
                    addToList.setVisibility(View.VISIBLE);
                    videoFragment.cachedVideoList = videoList;
                    videoFragment.populatePlaylistSpinner();
                    return;
                }
                // If the fragment's binding is still null at click time, this raises the
                // uninitialized-property exception instead of showing the panel.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                VideoAdapter videoAdapter = this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                VideoFragment videoFragment = videoAdapter.fragment;
                // The item id is converted to its string form, which is the form the delete job
                // takes.
                String itemId = String.valueOf(videoAdapter.videos.get(position).getId());
                videoFragment.getClass();
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                // The row index is kept on the fragment before the delete job starts, since the
                // job is given only the item and playlist ids.
                videoFragment.pendingIndex = position;
                VideoViewModel viewModel = videoFragment.getViewModel();
                Context context = videoFragment.requireContext();
                String token = AuthTokenStore.getToken(context);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(token, "token");
                // The job runs asynchronously in the view model's scope, so onClick returns before
                // the delete finishes. The job gets the view model, the string item id and the
                // fragment's playlistId.
                AppCoroutines.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> new DeleteVideoFromPlayListJob(viewModel, itemId, videoFragment.playlistId).execute(continuation));
                return;
            }
        }
    }
}
