/*
 * Shows a video row's loading and playback state by listening to an ExoPlayer instance through
 * Player.Listener. Most callbacks are empty, and a few only write their own name to the error log
 * under the tag "TAG". onPlayerStateChanged is the one that acts: for each of the four Player
 * states it shows or hides the row's progress bar, thumbnail, play button and player view, and
 * then logs the state name. The row's views come from the binding given at construction. They are
 * changed on whatever thread the player delivers its callbacks on.
 */
package app.video.list;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import app.databinding.ItemVideoBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

public final class PlayerEventLogger implements Player.Listener {
    /**
     * The row whose views onPlayerStateChanged toggles. It is fixed for the listener's lifetime,
     * so a listener is tied to one row.
     */
    public final ItemVideoBinding binding;

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * Left empty, so individual callbacks such as onPlayerStateChanged receive the events instead
     * of this aggregate one.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    /**
     * Logs only the callback name. The isLoading value is not recorded and no view changes.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Log.e("TAG", "onLoadingChanged: ");
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.e("TAG", "onPlaybackParametersChanged: ");
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    /**
     * Only this one-argument overload logs. The three-argument overload below is empty.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
        Log.e("TAG", "onPositionDiscontinuity: ");
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Log.e("TAG", "onRepeatModeChanged: ");
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Log.e("TAG", "onTracksChanged: ");
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
    }

    /**
     * Only stores the binding. No player is attached here, so the caller must register this
     * listener on a player itself.
     */
    public PlayerEventLogger(ItemVideoBinding binding) {
        this.binding = binding;
    }

    /**
     * Any playbackState other than the four Player states returns without logging. The boolean
     * argument is ignored.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Set in each of the four handled cases, so it is always assigned before the log call.
        String msg;
        switch (playbackState) {
            case Player.STATE_IDLE:
                msg = "onPlayerStateChanged - STATE_IDLE";
                break;
            case Player.STATE_BUFFERING:
                msg = "onPlayerStateChanged - STATE_BUFFERING";
                // Buffering shows the spinner and hides the play button. The thumbnail and player
                // view keep their current visibility.
                ProgressBar progressBar = this.binding.progress;
                progressBar.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView = this.binding.ivPlay;
                appCompatImageView.setVisibility(View.GONE);
                break;
            case Player.STATE_READY:
                msg = "onPlayerStateChanged - STATE_READY";
                // Ready hides the spinner and thumbnail and reveals the player. ivPlay is not
                // touched, so it stays hidden from the buffering step. A typical run goes IDLE,
                // BUFFERING, READY, and the row ends up showing only the player.
                ProgressBar progressBar2 = this.binding.progress;
                progressBar2.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView2 = this.binding.ivMain;
                appCompatImageView2.setVisibility(View.GONE);
                PlayerView playerView = this.binding.player;
                playerView.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                msg = "onPlayerStateChanged - STATE_ENDED";
                // Ended brings back the thumbnail and play button and hides the player. The
                // spinner is left as it was, which after READY is hidden.
                AppCompatImageView appCompatImageView3 = this.binding.ivMain;
                appCompatImageView3.setVisibility(View.VISIBLE);
                PlayerView playerView2 = this.binding.player;
                playerView2.setVisibility(View.GONE);
                AppCompatImageView appCompatImageView4 = this.binding.ivPlay;
                appCompatImageView4.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        // Reached only for the four known states, because the default case returns before logging.
        Log.e("TAG", msg);
    }
}
