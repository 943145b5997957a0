/*
 * Wraps a private SharedPreferences file named "PrefsManager", adding a Gson instance for reading
 * JSON-encoded user data and a plain string getter. PrefsManagerProvider keeps one shared instance
 * in the public static field, creating it lazily through PrefsManagerFactory from the application
 * context. Other code, such as the splash screen, also reads and fills that field directly. Reads
 * go straight to the preferences. Writes go through the single editor opened in the constructor.
 */
package com.taltatro.bonmink2.pref;

import android.content.Context;
import android.content.SharedPreferences;


import com.google.gson.Gson;
import com.taltatro.bonmink2.model.Auth_Bean;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsManager {

    public static PrefsManager instance;
    public final Gson gson;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsManager(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.gson = new Gson();
        Intrinsics.checkNotNull(new ObjectTypeToken().getType());
        // Every instance opens the same "PrefsManager" file.
        this.preferences = context.getSharedPreferences("PrefsManager", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // A single editor is created once and reused by callers, which write through it and then
        // call apply.
        this.editor = sharedPreferences.edit();
    }

    /**
     * Returns null when no "user_data" entry exists; otherwise parses the stored JSON as
     * Auth_Bean, turning any parse failure into IllegalArgumentException.
     */
    public final Object getUserData() {
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        Object userData = null;
        String json = sharedPreferences.getString("user_data", null);
        if (json != null) {
            try {
                userData = this.gson.fromJson(json, Auth_Bean.class);
            } catch (Exception e) {
                throw new IllegalArgumentException("Object storaged with key user_data is instance of other class");
            }
        }
        return userData;
    }

    /**
     * A missing key yields the empty string instead of null, so callers test length() == 0 to
     * detect absence, as the splash screen does for its key.
     */
    public final String getString(final String key) {
        final SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        final String value = sharedPreferences.getString(key, "");
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static final class PrefsManagerProvider {

        /**
         * Creates the instance only on the first call; later calls ignore the given context and
         * return the cached instance.
         */
        public static PrefsManager getInstance(final Context context) {
            if (PrefsManager.instance == null) {
                // Create the shared instance from the application context
                Context applicationContext = context.getApplicationContext();
                PrefsManager.instance = PrefsManagerFactory.create(applicationContext, "context.applicationContext", applicationContext);
            }
            PrefsManager prefsManager = PrefsManager.instance;
            Intrinsics.checkNotNull(prefsManager);
            return prefsManager;
        }
    }
}
