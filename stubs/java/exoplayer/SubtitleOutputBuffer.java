package exoplayer;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

/**
 * Stand-in for ExoPlayer's text.SubtitleOutputBuffer (2.19.1), whose subtitle is private, as are
 * the flags of its Buffer base class. Only those two fields. Never run by the app.
 */
public class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public int flags;
    public Object subtitle;

    @Override
    public void release() {
    }
}
