package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.lifecycle.p0_2;

import kc.a_2;

import lc.g_2;

public final class OwnerSupplier extends g_2 implements a_2 {
    public final a_2 producer;

    public OwnerSupplier(FragmentSupplier producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object a() {
        // The producer's result must be a p0_2. Any other type fails this cast when it is called.
        return (p0_2) this.producer.a();
    }
}
