package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.taltatro.bonmink2.ui.fragment.home.Home;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract base class for Hilt-compatible fragments.
 * Injects dependencies using {@link GeneratedComponentManager}.
 * Ensures injection occurs only once.
 */
public abstract class HiltHomeBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager in generatedComponent().
     */
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAttached;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    /**
     * Constructor for creating the fragment without a layout resource id.
     */
    public HiltHomeBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Constructor for creating the fragment with a layout resource id.
     *
     * @param layoutId The layout resource id for the fragment.
     */
    public HiltHomeBaseFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Checks that the fragment is not re-attached to a different activity,
     * sets up the context wrapper and performs injection once.
     *
     * @param activity The activity to which the fragment is attached.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = this.contextWrapper;
        // A first attach has no wrapper yet and always passes. A later attach must resolve to the
        // same activity through the existing wrapper.
        boolean sameActivity = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        // The flag makes injection run once even when both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            // This cast fails for any subclass other than Home.
            Home home = (Home) this;
            injector.inject();
        }

    }

    /**
     * Returns a layout inflater cloned with a Hilt-aware context wrapper.
     *
     * @param bundle Bundle containing the saved state of the fragment
     * @return The inflated LayoutInflater cloned with the custom context
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the Hilt wrapper instead of the plain activity
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Generated component manager to handle Hilt DI.
     *
     * @return The Hilt generated component instance.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper at most once. Later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Handles initialization of the context wrapper and injection setup.
     *
     * @param context The context to attach.
     */
    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        initContextWrapper();

        if (!this.injected) {
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            Home home = (Home) this;
            injector.inject();
        }
    }

    /**
     * Returns the default ViewModel provider factory with Hilt integration.
     *
     * @return The Hilt-compatible ViewModel provider factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the context with Hilt support.
     *
     * @return The context wrapper for this fragment.
     */
    @Override
    public final Context getContext() {
        // Before attachment this returns null unless contextAttached was set. Otherwise it always
        // returns the wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
