/*
 * Base fragment that sets up Hilt injection for a profile screen. On attach it wraps the host
 * context and then asks the fragment's component to inject, once per instance. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or the component.
 * The component manager is created lazily under componentLock and then shared by every caller.
 */
package app.profile.listener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings("ALL")
public abstract class HiltProfileBaseFragment extends Fragment implements GeneratedComponentManager
{
    public FragmentContextWrapper contextWrapper;
    public boolean componentManagerDisabled;
    /**
     * volatile, so the unlocked first null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltProfileBaseFragment()
    {
    }

    public HiltProfileBaseFragment( int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if ( componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject()
    {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless this instance is a ProfileFragment.
            ProfileFragment userEditFragment = (ProfileFragment) this;
            // The generated component must implement ProfileFragmentInjector. The injected flag
            // makes this call run at most once per fragment instance, even across repeated
            // attaches.
            ProfileFragmentInjector profile = (ProfileFragmentInjector) generatedComponent();
            profile.injectProfileFragment();
        }
    }

    public final void ensureContextWrapper()
    {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored alongside the wrapper and read by getContext whenever the base context is
            // null.
            componentManagerDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // A detached fragment returns null unless the fix flag is disabled; in that case the
        // existing wrapper keeps being returned.
        if (super.getContext() == null && !componentManagerDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final void onAttach( Activity activity)
    {
        super.onAttach(activity);
        FragmentContextWrapper v = contextWrapper;
        // A second attach must come from the same activity as the existing wrapper, otherwise
        // checkState throws with the message below.
        Preconditions.checkState(v == null || FragmentComponentManager.findActivity(v) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper built for this fragment, so views it inflates
        // get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
