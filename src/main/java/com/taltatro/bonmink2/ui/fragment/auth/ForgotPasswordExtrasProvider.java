/*
 * Supplies the CreationExtras for creating the forgot-password AuthViewModle, taken from the owner
 * that the fragment's shared ownerLazy resolves.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ForgotPasswordExtrasProvider extends Lambda<Object> implements Function0<Object> {
    public final Lazy ownerLazy;

    public ForgotPasswordExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // LazyKt.lazy caches the owner, so the owner chain runs once and later calls reuse that
        // fragment.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras e = null;
        if (factoryOwner != null) {
            e = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // An owner without default extras falls back to CreationExtras.Empty; the owner here is
        // the Fragment itself, which implements HasDefaultViewModelProviderFactory, so the
        // fragment's own extras are returned.
        return e == null ? CreationExtras.Empty.INSTANCE : e;
    }
}
