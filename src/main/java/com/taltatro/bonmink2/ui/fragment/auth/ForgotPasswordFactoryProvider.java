/*
 * Picks the ViewModelProvider.Factory for the forgot-password AuthViewModle: the owner's default
 * factory when it offers one, otherwise the fragment's own default factory.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ForgotPasswordFactoryProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Fallback factory source; it is the same fragment that ownerLazy resolves to.
     */
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ForgotPasswordFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        // The assignment inside the condition runs only when factoryOwner is non-null, so an owner
        // without the interface and an owner returning null both reach the fallback; with the
        // owner being this fragment, both paths yield the same factory.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
