/*
 * Returns the fragment itself as the owner, scoping the login view model to this fragment's store,
 * not the activity's.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public LoginOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
