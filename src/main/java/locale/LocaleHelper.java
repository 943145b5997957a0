package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies a language to a context: the choice is saved under "Locale.Helper.Selected.Language"
 * (where the application and the activities read it back) and set as the default locale.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("Locale.Helper.Selected.Language", language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Only the language is overridden, so the context still follows orientation and other changes.
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
