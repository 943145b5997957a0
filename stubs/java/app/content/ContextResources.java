package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the parts of androidx.core.content.ContextCompat that app.drawable.ThemedDrawableLoader
 * reads: its lock object (sLock, private) and its API 21 drawable loader (Api21Impl.getDrawable,
 * package-private). Only those two members.
 */
public final class ContextResources {
    public static final Object lock = new Object();

    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
