package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import util.ViewModelDelegates;

import core.LazyValue;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import jvm.LambdaBase;

import viewmodel.CreationExtras;

/** Supplies the owner's default creation extras, or empty extras when it has none. */
public final class CreationExtrasSupplier extends LambdaBase implements Producer {
    public final LazyValue owner;

    public CreationExtrasSupplier(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = ViewModelDelegates.ownerOf(this.owner);
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner without a default factory contributes no extras.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // This never returns null: either a missing factory owner or null extras falls back to
        // CreationExtras.Empty.INSTANCE.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
