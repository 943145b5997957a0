/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call,
 * serving as the producer for OwnerSupplier.
 */
package com.taltatro.bonmink2.ui.fragment.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
