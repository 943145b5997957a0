package com.taltatro.bonmink2.pref;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared construction of the PrefsManager singleton from an application context, as the callers'
 * null-check-then-create blocks use it.
 */
public final class PrefsManagerFactory {
    private PrefsManagerFactory() {
    }

    public static PrefsManager create(Context context, String expression, Context applicationContext) {
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return new PrefsManager(applicationContext);
    }
}
