/*
 * Returns the wrapped fragment as the owner, so the view model lives in the fragment's own
 * ViewModelStore rather than the activity's and is cleared along with the fragment.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public ForgotPasswordOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
