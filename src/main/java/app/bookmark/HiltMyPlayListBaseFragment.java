/*
 * Supplies the dependency-injection setup for MyPlayListFragment. Attaching creates a context
 * wrapper tied to the fragment component, and the component is built lazily under a lock.
 * Injection is then requested through MyPlayListFragmentInjector. getContext returns the wrapper,
 * the layout inflater is cloned onto a wrapped context, and the default ViewModel factory is
 * obtained through the component. An attach to an activity other than the one behind an existing
 * wrapper is refused.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.MyPlayListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltMyPlayListBaseFragment extends Fragment implements GeneratedComponentManager {

    /**
     * volatile, so the unlocked null check in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Decides what getContext does once the host context is null: true keeps returning the
     * wrapper, false returns null.
     */
    public boolean componentContextReady;
    public boolean injected = false;
    /**
     * Lazily created and then kept for the fragment's life; a second attach reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public HiltMyPlayListBaseFragment() {
    }

    public HiltMyPlayListBaseFragment(int layoutId) {
        super(layoutId);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same raw context the wrapper was just built on, and only
            // on this first creation.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag makes the injectMyPlayListFragment call run once, whichever onAttach overload is
        // called first.
        if (!this.injected) {
            this.injected = true;
            // generatedComponent creates the manager on first use, and the cast to
            // MyPlayListFragmentInjector throws ClassCastException if the component does not
            // implement it.
            MyPlayListFragmentInjector injector = (MyPlayListFragmentInjector) generatedComponent();
            MyPlayListFragment fragment = (MyPlayListFragment) this;
            injector.injectMyPlayListFragment();
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Guards against a retained instance: an existing wrapper must resolve to exactly this
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            MyPlayListFragmentInjector injector = (MyPlayListFragmentInjector) generatedComponent();
            MyPlayListFragment fragment = (MyPlayListFragment) this;
            injector.injectMyPlayListFragment();
        }
    }

    @Override // Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the factory the superclass would have used whenever the returned factory
        // does not handle a request.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component-wrapped context, so views inflated from it can reach the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // For example, after detach with the flag false, super.getContext() is null and null is
        // returned. With the flag true, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
