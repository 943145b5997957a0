package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.fragment.app.p_2;

import kc.a_2;

import lc.g_2;

/**
 * Hands back the fragment it was built with, which serves as the view model's owner source.
 */
public final class FragmentSupplier extends g_2 implements a_2 {
    public final p_2 fragment;

    public FragmentSupplier(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return this.fragment;
    }
}
