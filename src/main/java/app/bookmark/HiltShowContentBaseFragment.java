/*
 * Routes context and injection for a Hilt-style fragment base. getContext and the layout inflater
 * hand out wrappers built by FragmentComponentManager, and the component manager is created lazily
 * under a lock. Both onAttach overloads build the wrapper before injecting and share the injected
 * flag, so the injector is obtained from generatedComponent at most once per instance.
 * getDefaultViewModelProviderFactory passes the superclass factory through
 * DefaultViewModelFactories.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist.ShowContentFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for ShowContentFragment. It hands out a wrapped context and injects once, in whichever
 * onAttach overload runs first.
 */
public abstract class HiltShowContentBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created lazily by ensureContextWrapper from the fragment's base context and then reused,
     * which is why the Activity overload of onAttach checks that a re-attach targets the same
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and set before injecting, so a second attach call skips
     * injection.
     */
    public boolean injected = false;

    public HiltShowContentBaseFragment() {}

    public HiltShowContentBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on first call; super.getContext() is read directly because this
     * class's getContext override would call back into this method.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Computed together with the wrapper, so it is fixed for the instance once the wrapper
            // exists.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when
        // ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;

            // Inject Fragment
            ShowContentFragmentInjector injector = (ShowContentFragmentInjector) generatedComponent();
            ShowContentFragment fragment = (ShowContentFragment) this;
            injector.injectShowContentFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated for this fragment receive a context wrapper tied to it
        // instead of the plain context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once created, and the second
        // check under componentLock stops two threads from each constructing a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // With an existing wrapper, the activity found inside it must be the very instance passed
        // in; otherwise checkState fails with the message below.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;

            // Inject Fragment
            ShowContentFragmentInjector injector = (ShowContentFragmentInjector) generatedComponent();
            ShowContentFragment fragment = (ShowContentFragment) this;
            injector.injectShowContentFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; with the flag
        // set, or while attached, callers get the wrapper, created on demand.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }
}
