package exoplayer;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/**
 * Stand-in for ExoPlayer's decoder.SimpleDecoder (2.19.1), whose lock, input queue and free output
 * buffers are private. Only the fields app.callback.CallbackDispatcher uses when it releases an
 * output buffer.
 */
public final class SimpleDecoder {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queuedInputBuffers = new ArrayDeque<>();
    public SubtitleOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;
}
