/*
 * Seeks in a FLAC stream by binary search, with FLAC sample numbers standing in for timestamps:
 * the seek target is first converted by a dispatcher method, and the search runs from sample 0 to
 * totalSamples over bytes firstFramePosition to inputLength. For each probe, SyncSeekFinder peeks
 * forward from the probe position to the next valid frame header and then to the one after it. It
 * reports whether the target sample falls between the two, before them or after them. The shared
 * SampleNumberHolder carries each header's sample number from FlacFrameReader back to the search.
 */
package app.seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import app.callback.CallbackDispatcher;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;

public final class SyncSearchSeeker extends BinarySearchSeeker
{
    public SyncSearchSeeker(FlacStreamMetadata source, int syncWord, long firstFramePosition, long inputLength)
    {
        // Bytes-per-frame example: maxFrameSize 1000 and minFrameSize 200 give 1200 / 2 + 1 = 601.
        // With maxFrameSize 0, a fixed block size of 4096, 2 channels and 16 bits it is 4096 * 2 *
        // 16 / 8 + 64 = 16448, and a variable block size falls back to 4096 samples. The last
        // argument sets the minimum search range to at least 6 bytes.
        super(
                // SeekTimestampConverter is protected, so a dispatcher method does the conversion.
                new CallbackDispatcher(12, Objects.requireNonNull(source))::timeUsToTargetTime,
                new SyncSeekFinder(source, syncWord),
                source.getDurationUs(),
                0L, // sample numbers start at 0
                source.totalSamples,
                firstFramePosition,
                inputLength,
                // Approximate bytes per frame: average frame size if known, else estimated from the block size
                source.maxFrameSize > 0 ? ((long) source.maxFrameSize + source.minFrameSize) / 2L + 1L :
                        (source.minBlockSizeSamples == source.maxBlockSizeSamples && source.minBlockSizeSamples > 0
                                ? source.minBlockSizeSamples : 4096L) * source.channels * source.bitsPerSample / 8L + 64L,
                Math.max(6, source.minFrameSize)
        );
    }

    public static final class SyncSeekFinder implements BinarySearchSeeker.TimestampSeeker
    {
        public final FlacStreamMetadata source;
        public final int syncWord;
        /**
         * Reused for every header check; checkAndReadFrameHeader fills it, and searchSync returns
         * its sampleNumber.
         */
        public final FlacFrameReader.SampleNumberHolder reader;

        public SyncSeekFinder(FlacStreamMetadata source, int syncWord)
        {
            this.source = source;
            this.syncWord = syncWord;
            this.reader = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimeUs)
                throws IOException
        {
            // Kept so an overestimate narrows the search to end at this probe's start.
            long searchStartPosition = input.getPosition();
            long frameSampleNumber = searchSync(input);
            long framePosition = input.getPeekPosition();
            // Skips at least one minimal frame so the second search cannot match the same header
            // again.
            input.advancePeekPosition(Math.max(6, source.minFrameSize));
            long nextFrameSampleNumber = searchSync(input);
            long nextFramePosition = input.getPeekPosition();

            // Example with frames at samples 4096 and 8192: target 5000 is found at framePosition,
            // target 9000 is underestimated at (8192, nextFramePosition), and target 1000 is
            // overestimated at (4096, searchStartPosition).
            if (frameSampleNumber <= targetTimeUs && nextFrameSampleNumber > targetTimeUs)
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(framePosition);

            // Target lies after the searched range
            if (nextFrameSampleNumber <= targetTimeUs)
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextFrameSampleNumber, nextFramePosition);

            // Target lies before the searched range
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(frameSampleNumber, searchStartPosition);
        }

        /**
         * Scans byte by byte from the current peek position for a 16-bit sync word followed by a
         * header that FlacFrameReader accepts. On success the peek position is left at the frame
         * start; if none is found before the last 6 bytes, it returns totalSamples so the caller
         * treats the frame as lying past any target.
         */
        public final long searchSync(ExtractorInput input)
                throws IOException
        {
            while (input.getPeekPosition() < input.getLength() - 6)
            {
                FlacStreamMetadata source = this.source;
                int syncWord = this.syncWord;
                FlacFrameReader.SampleNumberHolder reader = this.reader;
                long startPos = input.getPeekPosition();
                byte[] array = new byte[2];
                input.peekFully(array, 0, 2);
                // The two peeked bytes are read big-endian, so bytes 0xFF, 0xF8 form 0xFFF8 before
                // the comparison with syncWord.
                int highByte = (array[0] & 255) << 8;
                int lowByte = array[1] & 255;
                boolean isFrameValid = (highByte | lowByte) == syncWord;
                boolean validHeader;
                if (isFrameValid)
                {
                    // Bytes 0 and 1 are the sync word already read, and up to 14 more are peeked
                    // after them; the inner loop stops early when peek returns -1 at end of input.
                    ParsableByteArray scratch = new ParsableByteArray(16);
                    byte[] b = scratch.getData();
                    System.arraycopy(array, 0, b, 0, 2);
                    int total = 0;
                    byte[] data = scratch.getData();
                    while (total < 14) {
                        int read = input.peek(data, 2 + total, 14 - total);
                        if (read == -1)
                            break;
                        total += read;
                    }
                    scratch.setLimit(total);
                    // Peeking moved the peek position forward; resetting and re-advancing by
                    // startPos minus the read position puts it back on the candidate's first byte.
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (startPos - input.getPosition()));
                    // Validation also stores the frame's sample number in reader.
                    validHeader = FlacFrameReader.checkAndReadFrameHeader(scratch, source, syncWord, reader);
                }
                else
                {
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (startPos - input.getPosition()));
                    validHeader = false;
                }
                // The peek position is still at the frame start here, which searchForTimestamp
                // reads as the frame's byte offset.
                if (validHeader)
                    break;

                input.advancePeekPosition(1);
            }
            // Moves the peek position to the end of input so no later search scans these bytes
            // again.
            if (input.getPeekPosition() >= input.getLength() - 6L)
            {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return source.totalSamples;
            }
            return reader.sampleNumber;
        }

        /**
         * No per-seek state to reset; reader is overwritten by the next header check.
         */
        @Override
        public final void onSeekFinished() {
        }
    }
}
