/*
 * Casts the login owner to ViewModelStoreOwner; under LazyKt.lazy this happens once, and a result
 * that is not an owner throws ClassCastException on first use.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginStoreOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final Function0<Object> provider;

    public LoginStoreOwnerProvider(LoginOwnerProvider ownerProvider) {
        super(0);
        this.provider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
