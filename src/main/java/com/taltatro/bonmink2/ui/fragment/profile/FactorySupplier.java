package com.taltatro.bonmink2.ui.fragment.profile;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.fragment.app.p_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

import kc.a_2;

import lc.g_2;

public final class FactorySupplier extends g_2 implements a_2 {
    public final p_2 fragment;
    public final c_2 owner;

    public FactorySupplier(p_2 fragment, c_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        p0_2 owner = b1_2.b(this.owner);
        // Prefers the owner's factory when the owner is an h_2 that returns one. An owner that is
        // not an h_2, or a null factory from it, falls back to the fragment's own k(), so the
        // fragment is only asked when the owner gives nothing.
        h_2 defaultsOwner = owner instanceof h_2 ? (h_2) owner : null;
        m0_2.b_2 factory = defaultsOwner != null ? defaultsOwner.k() : null;
        if (factory == null) {
            factory = this.fragment.k();
        }
        return factory;
    }
}
