package exoplayer;

/**
 * Stand-in for the private ScoreProvider interface of ExoPlayer's mediacodec.MediaCodecUtil
 * (2.19.1), which app.player.ui.CallbackDispatcher implements.
 */
public interface ScoreProvider<T> {
    int getScore(T candidate);
}
