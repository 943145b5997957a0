package c7;

import android.view.Display;

/**
 * Stand-in for ExoPlayer's video.VideoFrameReleaseHelper (2.19.1), whose vsync fields and
 * DisplayHelper.Listener are private. Never run by the app.
 */
public final class m {
    public long j;
    public long k;

    public interface a_2 {
        interface a_3 {
            void d(Display display);
        }
    }
}
