/*
 * Application subclass that applies a saved UI language before any other setup runs.
 * attachBaseContext reads the language from default shared preferences under
 * "Locale.Helper.Selected.Language", falling back to the device language, or to "en" when the
 * stored value is empty. It hands a context set to that locale to the base class. onCreate then
 * calls ApiFactory.useServerSetting.
 */
package com.taltatro.bonmink2;

import locale.LocaleHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.di.BaseApplication;

import network.ApiFactory;

public final class MyApplication extends BaseApplication {

    @Override
    public final void attachBaseContext(Context base) {
        String savedLanguage;
        SharedPreferences sharedPreferences;
        String language;
        // Intrinsics.checkNotNull throws if the framework passes a null base context.
        Intrinsics.checkNotNull(base);
        String defaultLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(defaultLanguage, "getDefault().language");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        // If the key was never written, the device's current language is the result.
        savedLanguage = sharedPreferences.getString("Locale.Helper.Selected.Language", defaultLanguage);
        // Example: a stored empty string gives "en", while a stored "fr" takes the else branch and
        // stays "fr".
        if(savedLanguage == null || savedLanguage.length() == 0) {
            language = "en";
        } else {
            // This reads the same preference again with the same default, so language ends up
            // equal to savedLanguage.
            String defaultLanguageAgain = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(defaultLanguageAgain, "getDefault().language");
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    base
            );
            language = defaultSharedPreferences.getString(
                    "Locale.Helper.Selected.Language",
                    defaultLanguageAgain
            );
            Intrinsics.checkNotNull(language);
        }
        // The base class receives the context returned by LocaleHelper.setLocale, not the raw
        // base.
        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs once per process start, after the base class onCreate has finished.
        ApiFactory.useServerSetting();
    }
}
