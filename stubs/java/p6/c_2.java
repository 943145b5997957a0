package p6;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;

/**
 * Stand-in for an ExoPlayer decoder (unidentified; its pool of free output buffers is private)
 * and its output buffer, where q stands for Buffer's private flags. Never run by the app.
 */
public class c_2 {
    public final ArrayDeque<b_2> b = new ArrayDeque<>();

    public static class b_2 extends DecoderOutputBuffer {
        public int q;
        public Object s;

        @Override
        public void release() {
        }
    }
}
