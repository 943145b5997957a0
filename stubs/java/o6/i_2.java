package o6;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

/**
 * Stand-in for the output buffer of the o6.b_2 decoder; q stands for Buffer's private flags.
 * Never run by the app.
 */
public class i_2 extends DecoderOutputBuffer {
    public int q;
    public Object s;

    @Override
    public void release() {
    }
}
