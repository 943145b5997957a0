/*
 * Player listener for the full-screen video activity. Only onPlayerStateChanged changes anything:
 * it shows or hides the progress view and marks the end of playback on the activity. Most other
 * callbacks are empty overrides, and a few write a fixed message at error level under one fixed
 * tag. The buffering and ready branches read the binding, so those states must arrive after the
 * binding is set.
 */
package app.videoplayer;

import android.util.Log;
import android.view.View;

import app.databinding.FullScreenVideoBinding;

import com.taltatro.bonmink2.ui.activity.videoPlayer.FullScreenVideoActivity;

import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.Cue;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {
    public final FullScreenVideoActivity activity;

    public PlayerEventListener(FullScreenVideoActivity fullScreenVideoActivity) {
        this.activity = fullScreenVideoActivity;
    }

    /**
     * Empty overrides keep the player's default no-op behavior for these events.
     */
    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onIsPlayingChanged(boolean value) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    /**
     * ExoPlayer reports loading through this older callback as well as onIsLoadingChanged; only
     * this one logs.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Log.e("TAG", "onLoadingChanged: ");
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean value) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Throws if a Java caller passes null, before anything is logged.
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
        Log.e("TAG", "onPlaybackParametersChanged: ");
    }

    /**
     * Buffering shows the progress view and ready hides it. Ended only sets isFullScreen on the
     * activity. Any other value returns without logging.
     */
    @Override
    public final void onPlayerStateChanged(boolean flag, int state) {
        // Each handled branch assigns this, and the single log call after the chain writes it.
        String message;
        // Tests run in the order idle, buffering, ready, ended. For example, STATE_READY passes
        // the first two tests and hides the progress view.
        if (state != Player.STATE_IDLE) {
            if (state != Player.STATE_BUFFERING) {
                if (state != Player.STATE_READY) {
                    if (state != Player.STATE_ENDED) {
                        return;
                    }
                    // This is the activity's own isFullScreen field, not the view model flag that
                    // the full-screen button toggles.
                    this.activity.isFullScreen = true;
                    message = "onPlayerStateChanged - STATE_ENDED";
                } else {
                    FullScreenVideoBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progress = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                    // GONE also removes the view from layout, unlike INVISIBLE.
                    progress.setVisibility(View.GONE);
                    message = "onPlayerStateChanged - STATE_READY";
                }
            } else {
                FullScreenVideoBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progress2 = binding2.progress;
                Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                // Shown for every buffering phase, including rebuffering mid-playback.
                progress2.setVisibility(View.VISIBLE);
                message = "onPlayerStateChanged - STATE_BUFFERING";
            }
        } else {
            message = "onPlayerStateChanged - STATE_IDLE";
        }
        // Idle logs without touching views, so it is safe before the binding exists.
        Log.e("TAG", message);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Throws on null before logging.
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        Log.e("TAG", "onTracksChanged: ");
    }

    @Override
    public final void onCues(List<Cue> list) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Log.e("TAG", "onRepeatModeChanged: ");
    }

    /**
     * Single-argument form. The three-argument overload above stays empty, so only this one logs.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
        Log.e("TAG", "onPositionDiscontinuity: ");
    }
}
