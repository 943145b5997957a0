package com.taltatro.bonmink2.ui.fragment.profile;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public FactorySupplier(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        // Prefers the owner's factory when the owner is a HasDefaultViewModelProviderFactory that returns one. An owner that is
        // not one, or a null factory from it, falls back to the fragment's own factory, so the
        // fragment is only asked when the owner gives nothing.
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
