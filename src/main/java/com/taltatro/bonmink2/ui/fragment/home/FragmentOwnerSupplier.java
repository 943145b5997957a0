/*
 * Function0 that returns the fragment it was built with; Home wraps it so that this fragment
 * becomes the ViewModelStoreOwner for its own view model.
 */
package com.taltatro.bonmink2.ui.fragment.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
