/*
 * Click handler for a video row's play and download controls, switched by an int type. Type 0
 * plays the row. After the subscription lock check it tells the adapter which position plays,
 * swaps the play icon for a loading indicator and releases the current player. It then has the
 * adapter observe the row's download state with the small-window flag off. Any other type starts a
 * download. After the same lock check it shows the progress wheel, stores the video and its title,
 * and launches the storage permission request.
 */
package app.video.list;

import android.view.View;

import app.databinding.ItemVideoBinding;
import auth.AuthTokenStore;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClickListener implements View.OnClickListener {
    /**
     * 0 selects play; every other value selects download.
     */
    public final int type;
    public final VideoAdapter adapter;
    public final int position;
    public final VideoAdapter.VideoViewHolder holder;

    public VideoItemClickListener(VideoAdapter videoAdapter, int position, VideoAdapter.VideoViewHolder videoViewHolder, int type) {
        this.type = type;
        this.adapter = videoAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VideoAdapter videoAdapter = this.adapter;
                int position = this.position;
                VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
                SimpleExoPlayer playerBase = null;
                // Unless subscribed, a video locked for non-subscribers opens the
                // subscription dialog and nothing plays.
                if (!videoAdapter.isSubscribed) {
                    // position must be a valid index into the adapter's videos list, since every
                    // branch reads it.
                    if (videoAdapter.videos.get(position).getVideo_locked_for_non_subscribers()) {
                        videoAdapter.fragment.showSubscriptionDialog();
                        return;
                    }
                    // playVideoAt runs before the old player is released; the subscribed branch
                    // below repeats the same steps in the same order.
                    videoAdapter.playVideoAt(position);
                    View view2 = videoViewHolder.binding.ivPlay;
                    Intrinsics.checkNotNullExpressionValue(view2, "holder.b.ivPlay");
                    view2.setVisibility(View.GONE);
                    View view3 = videoViewHolder.binding.progress;
                    Intrinsics.checkNotNullExpressionValue(view3, "holder.b.progress");
                    view3.setVisibility(View.VISIBLE);
                    // Stops and releases whatever player the adapter currently holds, which may
                    // belong to another row.
                    playerBase = videoAdapter.player;
                    if (playerBase != null) {
                        playerBase.stop();
                        playerBase.release();
                    }
                } else {
                    // Subscribed users skip the lock check and reach the same steps.
                    videoAdapter.playVideoAt(position);
                    View view4 = videoViewHolder.binding.ivPlay;
                    Intrinsics.checkNotNullExpressionValue(view4, "holder.b.ivPlay");
                    view4.setVisibility(View.GONE);
                    View view5 = videoViewHolder.binding.progress;
                    Intrinsics.checkNotNullExpressionValue(view5, "holder.b.progress");
                    view5.setVisibility(View.VISIBLE);
                    SimpleExoPlayer playerBase2 = videoAdapter.player;
                    if (playerBase2 != null) {
                        playerBase2.stop();
                        playerBase2.release();
                    }
                }
                ItemVideoBinding itemVideoBinding = videoViewHolder.binding;
                Object obj = videoAdapter.videos.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "videoList[position]");
                // Passes false for the small-window flag, the counterpart of the true passed by
                // the small-window listener.
                videoAdapter.observeDownloadState(itemVideoBinding, (VideoList) obj, false);
                return;
            }
            default: {
                VideoAdapter videoAdapter = this.adapter;
                int position = this.position;
                VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
                // Downloads get the same lock check, also skipped for a subscribed user.
                if (!videoAdapter.isSubscribed && videoAdapter.videos.get(position).getVideo_locked_for_non_subscribers()) {
                    videoAdapter.fragment.showSubscriptionDialog();
                    return;
                }
                View view6 = videoViewHolder.binding.ivDownload;
                Intrinsics.checkNotNullExpressionValue(view6, "holder.b.ivDownload");
                // The download icon is swapped for the progress wheel right away;
                // DownloadStateObserver hides the wheel again whenever it receives a value.
                view6.setVisibility(View.GONE);
                View view7 = videoViewHolder.binding.progressWheel;
                Intrinsics.checkNotNullExpressionValue(view7, "holder.b.progressWheel");
                view7.setVisibility(View.VISIBLE);
                VideoFragment videoFragment = videoAdapter.fragment;
                Object obj = videoAdapter.videos.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "videoList[position]");
                // The video and its title are stored on the fragment before the permission
                // request, because the request carries only the permission names.
                videoFragment.videoList = (VideoList) obj;
                AuthTokenStore.VideoTitleConfig.setValue(videoFragment.videoList.getVideo_title());
                // Storage permissions are requested before the download starts
                videoFragment.storagePermissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                return;
            }
        }
    }
}
