/*
 * Resolves the CreationExtras for the login AuthViewModle from the lazily resolved owner, falling
 * back to an empty set.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class LoginExtrasProvider extends Lambda<Object> implements Function0<Object> {
    public final Lazy ownerLazy;

    public LoginExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first getValue runs the login owner chain, and every later call reuses the cached
        // fragment.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras e = null;
        if (factoryOwner != null) {
            e = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // A null result from the owner, or an owner lacking HasDefaultViewModelProviderFactory,
        // yields CreationExtras.Empty; here the owner is the Fragment, so its default extras come
        // back.
        return e == null ? CreationExtras.Empty.INSTANCE : e;
    }
}
