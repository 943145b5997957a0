package exoplayer;

import android.view.Display;

/**
 * Stand-in for ExoPlayer's video.VideoFrameReleaseHelper (2.19.1), whose vsync fields and
 * DisplayHelper.Listener are private. Never run by the app.
 */
public final class VideoFrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public interface DisplayHelper {
        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
