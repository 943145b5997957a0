package com.taltatro.bonmink2.ui.fragment.home;

import androidx.fragment.app.Fragment;

import kc.a_2;

import lc.g_2;

/**
 * Returns the fragment it was built with. Home uses it as the view model owner.
 */
public final class FragmentOwnerSupplier extends g_2 implements a_2 {
    public final Fragment fragment;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return fragment;
    }
}
