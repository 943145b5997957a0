/*
 * Supplies the ViewModelStore of the resolved login owner, where createViewModelLazy finds or
 * keeps the AuthViewModle.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class LoginStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final Lazy ownerLazy;

    public LoginStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Fetched afresh on each call; the fragment must be attached, or
        // Fragment.getViewModelStore throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        return store;
    }
}
