package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import util.ViewModelDelegates;

import core.LazyValue;

import androidx.lifecycle.ViewModelStore;

import functions.Producer;

import jvm.LambdaBase;

/** Supplies the view model store of the lazily resolved owner. */
public final class ViewModelStoreSupplier extends LambdaBase implements Producer {
    public final LazyValue owner;

    public ViewModelStoreSupplier(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Goes through the same lazy owner that the extras and factory suppliers use, so all three
        // see one owner.
        ViewModelStore store = ViewModelDelegates.ownerOf(this.owner).getViewModelStore();
        return store;
    }
}
