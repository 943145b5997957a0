/*
 * Chooses the ViewModelProvider.Factory for the Home view model. The owner from the shared Lazy is
 * asked first, and the fragment's own default factory is the fallback. Home passes the same Lazy
 * to the store and extras getters, so the owner is resolved once for all three.
 */
package com.taltatro.bonmink2.ui.fragment.home;


import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public final Fragment fragment;

    public DefaultFactoryGetter(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory;
        // Short-circuit || means the assignment inside the condition runs only for a non-null
        // factoryOwner; a null factory from that owner also falls back to the fragment.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
