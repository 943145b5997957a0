/*
 * Zero-argument function that returns the fragment given to its constructor. DashBoardFragment
 * passes itself, making it the root of its owner chain.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
