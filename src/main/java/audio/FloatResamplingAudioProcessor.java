/*
 * Implements an ExoPlayer BaseAudioProcessor that turns little-endian 24-bit or 32-bit integer PCM
 * into 32-bit float PCM. onConfigure accepts the input encoding and names the output format; float
 * input gets NOT_SET, which leaves the processor inactive. queueInput turns every sample from the
 * input's position to its limit into a float, writes it into a buffer from replaceOutputBuffer,
 * then marks the input consumed and flips the output for reading. The last two calls go through
 * Buffer so they bind to Buffer's own position and flip methods.
 */
package audio;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

/**
 * Converts 24-bit and 32-bit integer PCM input to 32-bit float PCM output.
 */
public final class FloatResamplingAudioProcessor extends BaseAudioProcessor {

    // Bit pattern of NaN; such results are written as 0.0f instead.
    public static final int FLOAT_NAN_AS_INT = Float.floatToIntBits(Float.NaN);

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only the three accepted encodings pass and any other throws. ENCODING_PCM_FLOAT is
        // already float, so it needs no new format.
        int encoding = inputAudioFormat.encoding;
        boolean isInputPcm =
            (encoding == C.ENCODING_PCM_24BIT
                 || encoding == C.ENCODING_PCM_32BIT
                 || encoding == C.ENCODING_PCM_FLOAT);
        if (!isInputPcm) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // For example, 44100 Hz stereo 24-bit input gives 44100 Hz stereo float output.
        return encoding != C.ENCODING_PCM_FLOAT
            ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, C.ENCODING_PCM_FLOAT)
            : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        // size is the number of input bytes still unread.
        int size = limit - position;

        int encoding = inputAudioFormat.encoding;
        ByteBuffer resampledBuffer;
        switch (encoding) {
            case C.ENCODING_PCM_24BIT:
                // Each 3-byte sample becomes a 4-byte float. For example, 300 bytes hold 100
                // samples and need 400 output bytes.
                resampledBuffer = replaceOutputBuffer((size / 3) * 4);
                for (int index = position; index < limit; index += 3) {
                    // The three bytes go into the top 24 bits, so the third byte carries the sign
                    // and the low byte is zero. For example, bytes 00 00 80 give 0x80000000, which
                    // is -2147483648.
                    int value =
                        ((buffer.get(index) & 0xFF) << 8)
                            | ((buffer.get(index + 1) & 0xFF) << 16)
                            | ((buffer.get(index + 2) & 0xFF) << 24);
                    // The factor is 1 / 2147483647, so 2147483647 maps to 1.0. -2147483648 maps to
                    // about -1.0000000005, which rounds to -1.0f.
                    int floatIntValue = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
                    if (floatIntValue == FloatResamplingAudioProcessor.FLOAT_NAN_AS_INT) {
                        floatIntValue = Float.floatToIntBits(0.0f);
                    }
                    // The float's raw bits are written in the output buffer's byte order.
                    resampledBuffer.putInt(floatIntValue);
                }
                break;
            case C.ENCODING_PCM_32BIT:
                // Four input bytes become four output bytes, so the output is the same size as the
                // input.
                resampledBuffer = replaceOutputBuffer(size);
                for (int index = position; index < limit; index += 4) {
                    // All four bytes are joined low byte first. For example, bytes 00 00 00 40
                    // give 0x40000000, which is 1073741824 and scales to about 0.5.
                    int value =
                        (buffer.get(index) & 0xFF)
                            | ((buffer.get(index + 1) & 0xFF) << 8)
                            | ((buffer.get(index + 2) & 0xFF) << 16)
                            | ((buffer.get(index + 3) & 0xFF) << 24);
                    int floatIntValue = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
                    if (floatIntValue == FloatResamplingAudioProcessor.FLOAT_NAN_AS_INT) {
                        floatIntValue = Float.floatToIntBits(0.0f);
                    }
                    resampledBuffer.putInt(floatIntValue);
                }
                break;
            default:
                // Float input, which onConfigure accepts, throws here if it is queued.
                throw new IllegalStateException();
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) resampledBuffer).flip();
    }
}
