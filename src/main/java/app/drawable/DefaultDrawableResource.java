/*
 * Wraps any Drawable as a cache resource whose size estimate assumes four bytes per pixel, and
 * recycling it does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DefaultDrawableResource extends DrawableResource<Drawable> {

    public DefaultDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, not just Drawable.
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public final int getSize() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        // For example, 100 by 50 gives 100*50*4 = 20000. A drawable reporting -1 for one side
        // gives a negative product, which the floor turns into 1.
        return Math.max(1, this.drawable.getIntrinsicHeight() * intrinsicWidth * 4);
    }

    @Override
    public final void recycle() {
    }
}
