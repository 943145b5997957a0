/*
 * Accepts every Drawable input and wraps it as a DefaultDrawableResource; width, height and
 * options are ignored.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    public DrawableDecoder() {
    }

    @Override
    public final Resource<Drawable> decode(Drawable drawable, int width, int height, Options options) {
        // A null input yields null instead of a resource.
        return drawable != null ? new DefaultDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Drawable drawable, Options options) {
        // Always true, so this decoder claims every Drawable it is offered.
        return true;
    }
}
