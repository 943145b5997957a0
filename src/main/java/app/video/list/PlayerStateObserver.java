/*
 * Reacts to the download record observed for one video row by either handing the video to a
 * floating player service or playing it in the row. A downloaded file path, when present, takes
 * precedence over the video's remote URL. In small-window mode the chosen URL and title go into
 * AuthTokenStore config values, and VideoPlayerService starts only once overlay permission is
 * granted. Otherwise a new player is built on the adapter, given a progressive source and attached
 * to the row's PlayerView. The row is then reset, and the full-screen button is clicked in code.
 */
package app.video.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.databinding.ItemVideoBinding;
import app.downloads.DownloadedVideo;
import auth.AuthTokenStore;
import app.ui.ActionClickListener;
import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.model.VideoList;
import com.taltatro.bonmink2.service.VideoPlayerService;
import com.taltatro.bonmink2.ui.fragment.video.VideoFragment;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerStateObserver implements Observer {
    /**
     * True sends the video to the floating player service; false plays it through the row's own
     * player.
     */
    public final boolean inSmallWindow;
    public final VideoAdapter adapter;
    public final ItemVideoBinding binding;
    public final VideoList videoList;

    public PlayerStateObserver(boolean inSmallWindow, VideoAdapter videoAdapter, ItemVideoBinding itemVideoBinding, VideoList videoList) {
        this.inSmallWindow = inSmallWindow;
        this.adapter = videoAdapter;
        this.binding = itemVideoBinding;
        this.videoList = videoList;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean inSmallWindow = this.inSmallWindow;
        VideoAdapter videoAdapter = this.adapter;
        ItemVideoBinding itemVideoBinding = this.binding;
        VideoList videoList = this.videoList;
        DownloadedVideo downloadedVideo = (DownloadedVideo) obj;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemVideoBinding, "$binding");
        Intrinsics.checkNotNullParameter(videoList, "$videoList");
        // A null record and a record with a null filePath both fall through to the list item's
        // remote video.
        String filePath = downloadedVideo != null ? downloadedVideo.filePath : null;
        String source;
        // A downloaded file is played instead of the remote video
        if (filePath != null) {
            // Small-window mode with a local file passes the file path and the download record's
            // title, not the list item's title.
            if (inSmallWindow) {
                VideoFragment videoFragment = videoAdapter.fragment;
                String url = downloadedVideo.filePath;
                String title = downloadedVideo.title;
                videoFragment.getClass();
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(title, "title");
                // The Intent started below carries no extras, so these shared config values are
                // the only place this code passes the source and title.
                AuthTokenStore.VideoSourceConfig.setValue(url);
                AuthTokenStore.VideoTitleConfig.setValue(title);
                boolean canDrawOverlays = false;
                if (Settings.canDrawOverlays(videoFragment.requireContext())) {
                    canDrawOverlays = true;
                } else {
                    // Without overlay permission, the system overlay settings screen for this
                    // package opens through the fragment's launcher, and the service is not
                    // started on this call.
                    videoFragment.overlayPermissionLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(videoFragment.requireActivity().getPackageName()).toString())));
                }
                if (canDrawOverlays) {
                    videoFragment.requireActivity().startService(new Intent(videoFragment.requireContext(), VideoPlayerService.class));
                    return;
                }
                // Small-window mode never plays in the row, whichever way the permission check
                // goes.
                return;
            }
            source = downloadedVideo.filePath;
        } else if (inSmallWindow) {
            // This is the same small-window flow as above, using the list item's remote
            // animation_video URL and video_title.
            VideoFragment videoFragment2 = videoAdapter.fragment;
            String animation_video = videoList.getAnimation_video();
            String video_title = videoList.getVideo_title();
            videoFragment2.getClass();
            Intrinsics.checkNotNullParameter(animation_video, "url");
            Intrinsics.checkNotNullParameter(video_title, "title");
            AuthTokenStore.VideoSourceConfig.setValue(animation_video);
            AuthTokenStore.VideoTitleConfig.setValue(video_title);
            boolean canDrawOverlays = false;
            if (Settings.canDrawOverlays(videoFragment2.requireContext())) {
                canDrawOverlays = true;
            } else {
                videoFragment2.overlayPermissionLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(videoFragment2.requireActivity().getPackageName()).toString())));
            }
            if (canDrawOverlays) {
                videoFragment2.requireActivity().startService(new Intent(videoFragment2.requireContext(), VideoPlayerService.class));
                return;
            }
            return;
        } else {
            source = videoList.getAnimation_video();
        }
        // Inline playback starts here. The full-screen view is stored on the adapter, and the
        // click at the end reads it back from there.
        View findViewById = itemVideoBinding.root.findViewById(R.id.imageViewFullScreen);
        Intrinsics.checkNotNullExpressionValue(findViewById, "b.root.findViewById(R.id.imageViewFullScreen)");
        videoAdapter.imageView = (ImageView) findViewById;
        View findViewById2 = itemVideoBinding.root.findViewById(R.id.linearLayoutControlUp);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "b.root.findViewById(R.id.linearLayoutControlUp)");
        LinearLayout controlUpLayout = (LinearLayout) findViewById2;
        View findViewById3 = itemVideoBinding.root.findViewById(R.id.linearLayoutControlBottom);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "b.root.findViewById(R.id\u2026inearLayoutControlBottom)");
        LinearLayout controlBottomLayout = (LinearLayout) findViewById3;
        // A new player is built each time and replaces the adapter's shared player field. The row
        // click listeners stop and release the old player before they call observeDownloadState.
        SimpleExoPlayer.Builder simpleExoPlayerBuilder = new SimpleExoPlayer.Builder(videoAdapter.context);
        videoAdapter.player = simpleExoPlayerBuilder.build();
        Context context = videoAdapter.context;
        // The inner call's result is used as the application name for the outer call.
        String userAgent = Util.getUserAgent(context, Util.getUserAgent(context, context.getPackageName()));
        Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent(context, Ut\u2026xt, context.packageName))");
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // DefaultDataSourceFactory reads file paths locally and hands http(s) URIs to the HTTP
        // factory. That is how one source string can be either a downloaded file or a remote URL.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(videoAdapter.context, httpDataSourceFactory);
        videoAdapter.getClass();
        ProgressiveMediaSource.Factory progressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory);
        // source is either a local file path or a remote URL; both go through the same progressive
        // source factory.
        ProgressiveMediaSource mediaSource = progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(source)));
        SimpleExoPlayer playerBase = videoAdapter.player;
        if (playerBase != null) {
            playerBase.setMediaSource(mediaSource);
        }
        SimpleExoPlayer playerBase2 = videoAdapter.player;
        if (playerBase2 != null) {
            playerBase2.setPlayWhenReady(true);
        }
        itemVideoBinding.player.setPlayer(videoAdapter.player);
        SimpleExoPlayer playerBase3 = videoAdapter.player;
        if (playerBase3 != null) {
            playerBase3.prepare(mediaSource);
        }
        BasePlayer playerBase4 = videoAdapter.player;
        if (playerBase4 != null) {
            // Playback is reset to the start of the media.
            playerBase4.seekTo(0L);
        }
        SimpleExoPlayer playerBase5 = videoAdapter.player;
        if (playerBase5 != null) {
            // This later setPlayWhenReady, using the adapter's isAutoPlay, overrides the earlier
            // true, so isAutoPlay decides whether playback starts on its own.
            playerBase5.setPlayWhenReady(videoAdapter.isAutoPlay);
        }
        SimpleExoPlayer playerBase6 = videoAdapter.player;
        if (playerBase6 != null) {
            playerBase6.prepare();
        }
        ImageView imageView = videoAdapter.imageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
            throw null;
        }
        // The full-screen button gets the same source that the inline player uses.
        imageView.setOnClickListener(new ActionClickListener(1, videoAdapter, source));
        SimpleExoPlayer playerBase7 = videoAdapter.player;
        if (playerBase7 != null) {
            // Events from the new player are reported to a PlayerEventLogger built for this row's
            // binding.
            playerBase7.addListener(new PlayerEventLogger(itemVideoBinding));
        }
        // The row goes back to its idle look: loading indicator hidden, thumbnail and play icon
        // shown, and the row's PlayerView hidden.
        View view = itemVideoBinding.progress;
        Intrinsics.checkNotNullExpressionValue(view, "b.progress");
        view.setVisibility(View.GONE);
        View view2 = itemVideoBinding.ivMain;
        Intrinsics.checkNotNullExpressionValue(view2, "b.ivMain");
        view2.setVisibility(View.VISIBLE);
        PlayerView playerView = itemVideoBinding.player;
        Intrinsics.checkNotNullExpressionValue(playerView, "b.player");
        playerView.setVisibility(View.GONE);
        View view3 = itemVideoBinding.ivPlay;
        Intrinsics.checkNotNullExpressionValue(view3, "b.ivPlay");
        view3.setVisibility(View.VISIBLE);
        ImageView imageView2 = videoAdapter.imageView;
        if (imageView2 != null) {
            // The click runs the ActionClickListener set above with the same source. Inline mode
            // therefore ends by triggering the full-screen action instead of showing the row's
            // player.
            imageView2.performClick();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewFullScreen");
            throw null;
        }
    }
}
