package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        // Uses the owner's extras when the owner is a HasDefaultViewModelProviderFactory that returns non-null extras. In every
        // other case it falls back to CreationExtras.Empty, so it never returns null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
