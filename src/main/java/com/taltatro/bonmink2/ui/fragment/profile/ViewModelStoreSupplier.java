package com.taltatro.bonmink2.ui.fragment.profile;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.lifecycle.o0_2;

import kc.a_2;

import lc.g_2;

public final class ViewModelStoreSupplier extends g_2 implements a_2 {
    public final c_2 owner;

    public ViewModelStoreSupplier(c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object a() {
        // Reads the store from the shared lazy owner, so the store, extras and factory all come
        // from one owner.
        o0_2 store = b1_2.b(this.owner).s();
        return store;
    }
}
