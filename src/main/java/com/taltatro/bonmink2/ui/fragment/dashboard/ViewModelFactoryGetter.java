/*
 * Picks the ViewModelProvider.Factory that builds the dashboard view model. It first asks the
 * lazily resolved owner for its default factory, if the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise, or when that returns null, it falls back to the
 * given fragment's own default factory.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ViewModelFactoryGetter extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryGetter(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // Stays null when the owner does not implement the interface.
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ?
                hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()
                : null;
        if (defaultViewModelProviderFactory == null) {
            // The fragment passed here is the same one the owner chain resolves to in
            // DashBoardFragment.
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException with this message if no factory could be found.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
