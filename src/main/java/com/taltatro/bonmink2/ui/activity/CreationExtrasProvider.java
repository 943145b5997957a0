/*
 * Zero-argument Kotlin function that returns this activity's default ViewModel creation extras
 * when invoked; WhiteBoardActivity gives it to ViewModelLazy as the extras supplier.
 */
package com.taltatro.bonmink2.ui.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
