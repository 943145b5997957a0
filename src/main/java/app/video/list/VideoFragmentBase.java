/*
 * Hilt wiring for the video fragment. It wraps the fragment's context and layout inflater with
 * Hilt's component context and builds the fragment component lazily. It routes default view-model
 * creation through Hilt's factory and runs member injection once, on the first attach.
 */
package app.video.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VideoFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created lazily by contextWrapper() and reused afterwards; getContext returns it in place of
     * the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds Hilt's get-context-fix-disabled flag for the host context. When true, getContext
     * returns the wrapper even after the host context is gone.
     */
    public boolean isInjectedContext;



    public VideoFragmentBase() {
        super();
    }

    public VideoFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only while the field is null, so it is built once from the host context
     * present at that moment.
     */
    public final void contextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    /**
     * Guards the injection in both onAttach overloads, so inject runs at most once even when both
     * are called.
     */
    public boolean injected = false;



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so view models for this fragment are created
        // with Hilt's bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component context, so views inflated through it see the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        contextWrapper();
        if (!injected) {
            injected = true;
            VideoFragmentInjector entryPoint = (VideoFragmentInjector) generatedComponent();
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity than the one the existing wrapper was built for fails
        // this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        contextWrapper();
        if (!injected) {
            injected = true;
            VideoFragmentInjector entryPoint = (VideoFragmentInjector) generatedComponent();
            entryPoint.inject();
        }
    }

    @Override
    public final Context getContext() {
        // When the host context is gone, null is returned unless the fix is disabled; otherwise
        // the wrapper is returned.
        if (super.getContext() == null && !isInjectedContext) {
            return null;
        }
        contextWrapper();
        return contextWrapper;
    }


}
