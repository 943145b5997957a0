package com.taltatro.bonmink2.ui.fragment.home;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kc.a_2;

import lc.g_2;

/**
 * Returns the owner's default creation extras when the owner has a default factory and supplies
 * non-null extras. Otherwise it falls back to CreationExtras.Empty, so the result is never null.
 */
public final class CreationExtrasGetter extends g_2 implements a_2 {
    public final c_2 ownerLazy;

    public CreationExtrasGetter(c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = b1_2.b(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
