package n5;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts 24-bit and 32-bit integer PCM input to 32-bit float PCM output.
 */
public final class a0_2 extends r_2 {

    // Bit pattern of NaN; such results are written as 0.0f instead.
    public static final int i = Float.floatToIntBits(Float.NaN);

    @Override
    public final h_2.a_2 g(h_2.a_2 inputAudioFormat) throws h_2.b_2 {
        // Only the three accepted encodings pass and any other throws. Encoding 4 is already
        // float, so it needs no new format.
        int encoding = inputAudioFormat.c;
        boolean isInputPcm =
            (encoding == 536870912
                 || encoding == 805306368
                 || encoding == 4);
        if (!isInputPcm) {
            throw new h_2.b_2(inputAudioFormat);
        }
        return encoding != 4
            ? new h_2.a_2(inputAudioFormat.a, inputAudioFormat.b, 4)
            : h_2.a_2.e;
    }

    @Override
    public final void e(ByteBuffer buffer) {
        // All input from position to limit is consumed, and the output is flipped so it is ready
        // to read.
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;

        int encoding = b.c;
        ByteBuffer resampledBuffer;
        switch (encoding) {
            case 536870912:
                // Each 3-byte sample becomes a 4-byte float, so 6 input bytes give 2 samples and 8
                // output bytes. The size must be a whole number of samples.
                resampledBuffer = k((size / 3) * 4);
                for (int index = position; index < limit; index += 3) {
                    // Little-endian bytes fill the top 24 bits, so the last byte carries the sign
                    // and the same scale as 4-byte input applies.
                    int value =
                        ((buffer.get(index) & 0xFF) << 8)
                            | ((buffer.get(index + 1) & 0xFF) << 16)
                            | ((buffer.get(index + 2) & 0xFF) << 24);
                    // The factor is 1/(2^31−1). 0x7FFFFFFF maps to 1.0, 0x40000000 to about 0.5
                    // and 0x80000000 to about -1.0.
                    int floatIntValue = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
                    if (floatIntValue == a0_2.i) {
                        floatIntValue = Float.floatToIntBits(0.0f);
                    }
                    resampledBuffer.putInt(floatIntValue);
                }
                break;
            case 805306368:
                // Input and output both use 4 bytes per sample, so the sizes match.
                resampledBuffer = k(size);
                for (int index = position; index < limit; index += 4) {
                    int value =
                        (buffer.get(index) & 0xFF)
                            | ((buffer.get(index + 1) & 0xFF) << 8)
                            | ((buffer.get(index + 2) & 0xFF) << 16)
                            | ((buffer.get(index + 3) & 0xFF) << 24);
                    int floatIntValue = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
                    if (floatIntValue == a0_2.i) {
                        floatIntValue = Float.floatToIntBits(0.0f);
                    }
                    resampledBuffer.putInt(floatIntValue);
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) resampledBuffer).flip();
    }
}
