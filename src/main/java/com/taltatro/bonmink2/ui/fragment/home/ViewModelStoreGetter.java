/*
 * Returns the ViewModelStore of the owner in the shared Lazy and resolves that owner on first use.
 * Home passes it to createViewModelLazy, so the Home view model lives in the fragment's own store.
 */
package com.taltatro.bonmink2.ui.fragment.home;


import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        return store;
    }
}
