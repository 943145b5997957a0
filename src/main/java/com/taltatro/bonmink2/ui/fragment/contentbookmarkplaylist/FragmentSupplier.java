package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the fragment itself as the owner for its view model. */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call; the fragment itself is the store owner.
     */
    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
