/*
 * Loads a drawable resource, first through the AppCompat loader with an optional theme, and falls
 * back to ResourcesCompat when that loader is disabled or the resource is not found.
 */
package app.drawable;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ThemedDrawableLoader {
    /**
     * Shared by all threads and calls; once set false it stays false, and every later call goes
     * straight to the ResourcesCompat path.
     */
    public static volatile boolean vectorEnabled = true;

    public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        try {
            if (vectorEnabled) {
                // The resource context is wrapped only when a theme is given; otherwise it is used
                // as it is.
                Context themedContext = theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext;
                return AppCompatResources.getDrawable(themedContext, id);
            }
        } catch (NoClassDefFoundError e) {
            // The compat loader is unavailable; stop trying it.
            vectorEnabled = false;
        } catch (IllegalStateException e) {
            // A failure for a drawable from this app's own package is rethrown and not retried.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

            // Drawable belongs to another package; load it through that package's context.
            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
        }

        // Reached when the compat loader is disabled, missing, or could not find the resource. The
        // given theme is used if there is one, otherwise the resource context's theme.
        Resources.Theme resourceTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, resourceTheme);
    }
}
