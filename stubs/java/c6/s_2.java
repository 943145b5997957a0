package c6;

import java.util.regex.Pattern;

/**
 * Stand-in for the private parts of ExoPlayer's mediacodec.MediaCodecUtil (2.19.1): its
 * PROFILE_PATTERN and its private ScoreProvider interface.
 */
public final class s_2 {
    public static Pattern a;

    public interface f_2 {
        int f(Object candidate);
    }
}
