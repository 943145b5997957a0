/*
 * Fragment that inflates the dashboard layout with data binding and binds it to a
 * DashBoardViewModel. The constructor builds a chain of zero-argument functions.
 * OwnerFragmentGetter returns this fragment, OwnerStoreGetter casts it to a ViewModelStoreOwner,
 * and a Kotlin lazy caches that owner once. The store, extras and factory getters then read that
 * owner. The view model itself is created or fetched only when the delegate is first read in
 * onCreateView.
 */
package com.taltatro.bonmink2.ui.fragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import com.taltatro.bonmink2.R;

import dashboardui.HiltDashBoardBaseFragment;

import app.databinding.DashboardBaseBinding;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

public final class DashBoardFragment extends HiltDashBoardBaseFragment {

    public DashboardBaseBinding binding;
    public final ViewModelLazy viewModelDelegate;
    public LinkedHashMap itemCache = new LinkedHashMap();

    public DashBoardFragment() {
        OwnerFragmentGetter ownerFragmentGetter = new OwnerFragmentGetter(this);

        // Wrapping in lazy resolves the owner at most once, however many of the getters below ask
        // for it.
        Lazy ownerLazy = LazyKt.lazy(new OwnerStoreGetter(ownerFragmentGetter));

        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashBoardViewModel.class), new ViewModelStoreGetter
                (ownerLazy), new CreationExtrasGetter(ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dash_board, container, false);
        // The first getValue builds the view model through the factory and stores it in the
        // owner's store. Later calls return the stored instance.
        binding.setViewModel((DashBoardViewModel) viewModelDelegate.getValue());
        // Uses the view's lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied each time the view is torn down.
        itemCache.clear();
    }
}
