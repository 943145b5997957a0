/*
 * Base cache resource for a drawable. It hands out copies built from the drawable's constant state
 * and warms the underlying bitmap before first draw.
 */
package app.drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable is rejected here, so get and initialize can use the field without null
        // checks.
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    // Hands out a fresh copy when the drawable can be cloned from its constant state.
    @Override
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Without a constant state, every caller gets the same shared instance instead of a copy.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        Bitmap bitmap;
        // Only BitmapDrawable and GifDrawable have a bitmap to prepare; any other type returns
        // without doing anything.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            if (!(drawable instanceof GifDrawable)) {
                return;
            }

            // For an animated GIF, only the first frame is prepared.
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        }

        bitmap.prepareToDraw();
    }
}
