/*
 * Wraps the fragment supplier so the shared lazy yields a typed store owner.
 */
package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Resolves the supplied owner as a view model store owner. */
public final class OwnerStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerStoreOwnerSupplier(FragmentSupplier ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a store
        // owner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
