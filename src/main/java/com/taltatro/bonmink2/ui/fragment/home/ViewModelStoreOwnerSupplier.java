/*
 * Adapts FragmentOwnerSupplier into a Function0 whose result is cast to ViewModelStoreOwner. Home
 * wraps it in LazyKt.lazy, so its result is cached after the first call.
 */
package com.taltatro.bonmink2.ui.fragment.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public ViewModelStoreOwnerSupplier(FragmentOwnerSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
