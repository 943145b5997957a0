/*
 * Zero-argument function that calls the wrapped function and returns its result typed as a
 * ViewModelStoreOwner. DashBoardFragment wraps it in a lazy.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreGetter extends Lambda implements Function0 {

    public final Function0 ownerFragmentGetter;

    public OwnerStoreGetter(OwnerFragmentGetter ownerFragmentGetter) {
        super(0);
        this.ownerFragmentGetter = ownerFragmentGetter;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped function yields a non-owner. A
        // Fragment always is an owner.
        return (ViewModelStoreOwner) ownerFragmentGetter.invoke();
    }
}
