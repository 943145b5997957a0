package com.taltatro.bonmink2.ui.fragment.home;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.lifecycle.ViewModelStore;

import kc.a_2;

import lc.g_2;

/**
 * Returns the ViewModelStore of the owner from ownerLazy. The view model lives as long as that
 * store.
 */
public final class ViewModelStoreGetter extends g_2 implements a_2 {
    public final c_2 ownerLazy;

    public ViewModelStoreGetter(c_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStore store = b1_2.b(ownerLazy).getViewModelStore();
        return store;
    }
}
