package com.taltatro.bonmink2.ui.fragment.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kc.a_2;

import lc.g_2;

/**
 * Casts the supplied object to ViewModelStoreOwner. A supplier returning anything else throws
 * ClassCastException.
 */
public final class ViewModelStoreOwnerSupplier extends g_2 implements a_2 {
    public final a_2 supplier;

    public ViewModelStoreOwnerSupplier(FragmentOwnerSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object a() {
        return (ViewModelStoreOwner) supplier.a();
    }
}
