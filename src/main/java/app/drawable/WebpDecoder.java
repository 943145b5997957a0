/*
 * Decodes animated WebP images from a ByteBuffer or an InputStream into an AnimatedImageDrawable
 * resource using ImageDecoder, which needs API level 28 or later. The outer object holds the
 * header parsers and array pool that both nested decoders share. Each nested decoder first detects
 * the format from the header and accepts only animated WebP. Decoding then goes through one shared
 * static method, which fails when the result is not animated.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

public final class WebpDecoder {

    /**
     * Passed to ImageHeaderParserUtils.getType by both nested decoders to sniff the image type.
     */
    public final List<ImageHeaderParser> parsers;
    /**
     * Used only by the stream decoder's header check, as a source of temporary byte arrays.
     */
    public final ArrayPool arrayPool;

    public WebpDecoder(ArrayList parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public static AnimatedWebpDrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener applies the requested width, height and options while ImageDecoder
        // reads the image.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable)
            return new AnimatedWebpDrawableResource((AnimatedImageDrawable) decodeDrawable);
        // Any non-animated drawable, such as a still image, becomes an IOException instead of a
        // resource.
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    /**
     * Resource around one AnimatedImageDrawable. get returns that same instance on every call,
     * with no copy.
     */
    public static final class AnimatedWebpDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedWebpDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        // Two ARGB_8888 frames of the drawable's intrinsic size.
        @Override
        public final int getSize() {
            int intrinsicWidth = this.drawable.getIntrinsicWidth();
            int intrinsicHeight = this.drawable.getIntrinsicHeight();
            // For example, a 100 by 100 image is estimated at 4*100*100*2 = 80000 bytes.
            return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * intrinsicWidth * intrinsicHeight * 2;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final void recycle() {
            // The animation is stopped and its callbacks dropped, so listeners are not called
            // after the resource is released.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        public final Drawable get() {
            return this.drawable;
        }
    }

    public static final class ByteBufferWebpDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final WebpDecoder webpDecoder;

        public ByteBufferWebpDecoder(WebpDecoder webpDecoder) {
            this.webpDecoder = webpDecoder;
        }

        @Override
        public final Resource<Drawable> decode(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
            // The buffer itself becomes the ImageDecoder source.
            return decodeAnimatedDrawable(ImageDecoder.createSource(byteBuffer), width, height, options);
        }

        @Override
        public final boolean handles(ByteBuffer byteBuffer, Options options) throws IOException {
            // Only animated WebP is accepted. Still WebP and every other type return false,
            // leaving them to other decoders.
            return ImageHeaderParserUtils.getType(this.webpDecoder.parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public static final class StreamWebpDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final WebpDecoder webpDecoder;

        public StreamWebpDecoder(WebpDecoder webpDecoder) {
            this.webpDecoder = webpDecoder;
        }

        @Override
        public final Resource<Drawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
            // The whole stream is read into a ByteBuffer before decoding starts.
            return decodeAnimatedDrawable(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), width, height, options);
        }

        @Override
        public final boolean handles(InputStream inputStream, Options options) throws IOException {
            // This header check borrows buffers from the shared array pool while reading the
            // stream.
            return ImageHeaderParserUtils.getType(this.webpDecoder.parsers, inputStream, this.webpDecoder.arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }
}
