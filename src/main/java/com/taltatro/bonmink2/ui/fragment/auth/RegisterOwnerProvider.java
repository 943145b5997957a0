/*
 * Returns the fragment itself as the owner, so the register view model sits in this fragment's
 * store and is cleared with it.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public RegisterOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
