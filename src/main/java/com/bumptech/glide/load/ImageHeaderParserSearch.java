/*
 * Runs each header parser in a list over the same image input and returns the first result that is
 * not the "no result" value, which is -1 for orientation and UNKNOWN for type. The list order sets
 * the priority. The two stream variants mark the stream once and reset it after every parser
 * attempt, so each parser starts reading from the same byte. The ByteBuffer variant rewinds the
 * buffer instead.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserSearch {

    /**
     * Searches for the orientation. A null stream gives -1 without consulting any parser.
     */
    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers must be able to rewind, so a stream without mark support is wrapped in a
        // buffered stream that takes its buffer from the array pool. From here on, the parsers
        // read the wrapper.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Under the InputStream contract, reset is only promised to work while no more than this
        // many bytes (5 × 1024 × 1024) have been read past the mark.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                // Example: with parsers [A, B], if A returns -1 and B returns 6, the result is 6.
                // A parser that throws ends the search after the reset.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // The reset is in finally, so it runs before the next parser, before an early
                // return, and when a parser throws.
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Same search as getOrientation, for the image type, with UNKNOWN as the no-match result.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool,
            InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Buffer variant: no mark is needed, because rewinding returns the position to zero. A null
     * buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list,
            ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds after every attempt, so each parser reads the buffer from its start.
                com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
