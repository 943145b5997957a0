/*
 * Casts the owner provider's result to ViewModelStoreOwner; because it is wrapped in LazyKt.lazy,
 * the cast runs once, and a result that is not an owner throws ClassCastException on that first
 * resolution.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordStoreOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Function0<Object> provider;

    public ForgotPasswordStoreOwnerProvider(ForgotPasswordOwnerProvider ownerProvider) {
        super(0);
        this.provider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
