/*
 * Supplies the CreationExtras for the dashboard view model. It resolves the lazily held owner and
 * returns that owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory and returns non-null extras. In every other case it returns
 * the shared empty extras, so callers never receive null.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class CreationExtrasGetter extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public CreationExtrasGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The Lazy is the same instance DashBoardFragment hands to the store and factory getters,
        // so all three see one resolved owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultViewModelCreationExtras = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = (HasDefaultViewModelProviderFactory) owner;
        }
        if (defaultViewModelCreationExtras != null) {
            CreationExtras creationExtras = defaultViewModelCreationExtras
                    .getDefaultViewModelCreationExtras();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reached when the owner lacks the interface or reports null extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
