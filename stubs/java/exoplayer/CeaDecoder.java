package exoplayer;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/**
 * Stand-in for ExoPlayer's text.cea.CeaDecoder (2.19.1, package-private), whose pool of free output
 * buffers is private, and its CeaOutputBuffer. Never run by the app.
 */
public class CeaDecoder {
    public final ArrayDeque<CeaOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public static class CeaOutputBuffer extends SubtitleOutputBuffer {
        @Override
        public void release() {
        }
    }
}
