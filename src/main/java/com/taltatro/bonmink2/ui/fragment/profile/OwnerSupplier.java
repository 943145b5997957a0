package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 producer;

    public OwnerSupplier(FragmentSupplier producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner; any other type fails this cast.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
