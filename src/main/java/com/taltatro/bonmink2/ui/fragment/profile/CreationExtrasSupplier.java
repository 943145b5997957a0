package com.taltatro.bonmink2.ui.fragment.profile;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.lifecycle.h_2;
import androidx.lifecycle.p0_2;

import kc.a_2;

import lc.g_2;

public final class CreationExtrasSupplier extends g_2 implements a_2 {
    public final c_2 owner;

    public CreationExtrasSupplier(c_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object a() {
        p0_2 owner = b1_2.b(this.owner);
        h_2 defaultsOwner = owner instanceof h_2 ? (h_2) owner : null;
        c1.a_2 extras = defaultsOwner != null ? defaultsOwner.l() : null;
        // Uses the owner's extras when the owner is an h_2 that returns non-null extras. In every
        // other case it falls back to c1.a_2.a_3.b, so it never returns null.
        return extras == null ? c1.a_2.a_3.b : extras;
    }
}
