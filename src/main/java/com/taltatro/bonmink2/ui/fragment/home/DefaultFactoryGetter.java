package com.taltatro.bonmink2.ui.fragment.home;

import app.obfuscated.b1_2;

import ac.c_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kc.a_2;

import lc.g_2;

/**
 * Prefers the owner's default factory. If the owner has none, or its factory is null, it falls
 * back to the fragment's own default factory. In Home the owner is the fragment itself, so both
 * paths usually give the same factory.
 */
public final class DefaultFactoryGetter extends g_2 implements a_2 {
    public final c_2 ownerLazy;

    public final Fragment fragment;

    public DefaultFactoryGetter(Fragment fragment, c_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = b1_2.b(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory;
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
