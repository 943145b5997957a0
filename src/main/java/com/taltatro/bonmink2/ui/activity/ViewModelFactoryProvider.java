package com.taltatro.bonmink2.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives ViewModelLazy the activity's default ViewModel factory when the view model is first
 * created.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelFactoryProvider(final ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        final ViewModelProvider.Factory k = this.$this_viewModels.getDefaultViewModelProviderFactory();
        // Fails immediately if the activity returns no factory.
        Intrinsics.checkNotNullExpressionValue(k, "defaultViewModelProviderFactory");
        return k;
    }
}
