/*
 * Chooses the factory that builds the login AuthViewModle, preferring the owner's default factory
 * and otherwise using the fragment's.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class LoginFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;
    /**
     * The same lazy owner that the login store and extras providers read.
     */
    public final Lazy ownerLazy;

    public LoginFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        // The assignment runs only for a non-null factoryOwner, so both a plain owner and a null
        // owner factory fall back to the fragment. Because the owner is this same fragment, either
        // branch returns its default factory.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
