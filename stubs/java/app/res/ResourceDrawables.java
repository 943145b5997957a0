package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Stand-in for the parts of androidx.core.content.res.ResourcesCompat that
 * app.drawable.ThemedDrawableLoader reads: its scratch TypedValue holder (sTempTypedValue, private)
 * and its API 21 drawable loader (Api21Impl.getDrawable, package-private). Only those two members.
 */
public final class ResourceDrawables {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    public static final class Loader {
        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }
}
