package androidx.activity;

import android.content.Context;

import com.taltatro.bonmink2.pref.PrefsManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared construction of the PrefsManager singleton from an application context, as the callers'
 * null-check-then-create blocks use it.
 */
public final class e_2 {
    private e_2() {
    }

    public static PrefsManager a(Context context, String expression, Context applicationContext) {
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return new PrefsManager(applicationContext);
    }
}
