/*
 * Called by the view model lazy when it creates the model, this supplier resolves the shared owner
 * lazy, which runs OwnerStoreOwnerSupplier only on the first call.
 */
package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.viewmodel.CreationExtras;

/** Supplies the owner's default creation extras, or empty extras when it has none. */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Example: with the fragment as owner, which implements
        // HasDefaultViewModelProviderFactory, the fragment's own default extras are returned.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
