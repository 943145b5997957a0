/*
 * Click handler for a row's small-window option. It hides that option and stops and releases the
 * adapter's current player. Then it either shows the subscription dialog for a locked video, or
 * asks the adapter to observe the row's download state with the small-window flag set to true.
 */
package app.video.list;

import android.view.View;

import app.databinding.ItemVideoBinding;
import com.taltatro.bonmink2.model.VideoList;
import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SmallWindowClickListener implements View.OnClickListener {
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoAdapter adapter;
    public final int position;

    public SmallWindowClickListener(VideoAdapter.VideoViewHolder videoViewHolder, VideoAdapter videoAdapter, int position) {
        this.holder = videoViewHolder;
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
        VideoAdapter videoAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        View view2 = videoViewHolder.binding.tvSmallWindow;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.b.tvSmallWindow");
        view2.setVisibility(View.GONE);
        SimpleExoPlayer playerBase = videoAdapter.player;
        if (playerBase != null) {
            // The old player is released before the lock check, so it stops even when the
            // subscription dialog is shown instead.
            playerBase.stop();
            playerBase.release();
        }
        // The lock check applies only to a user who is not subscribed. This path passes true, where
        // the row's play tap passes false.
        if (!videoAdapter.isSubscribed && videoAdapter.videos.get(position).getVideo_locked_for_non_subscribers()) {
            videoAdapter.fragment.showSubscriptionDialog();
        } else {
            ItemVideoBinding itemVideoBinding = videoViewHolder.binding;
            // position must still be a valid index into the adapter's videos list.
            Object obj = videoAdapter.videos.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "videoList[position]");
            videoAdapter.observeDownloadState(itemVideoBinding, (VideoList) obj, true);
        }
    }
}
