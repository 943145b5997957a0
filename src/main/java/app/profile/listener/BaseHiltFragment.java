package app.profile.listener;

import app.obfuscated.g0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.m0_2;

import com.taltatro.bonmink2.ui.fragment.profile.ProfileFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import wb.b_2;

@SuppressWarnings("ALL")
public abstract class BaseHiltFragment extends p_2 implements b_2
{
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean componentManagerDisabled;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment()
    {
    }

    public BaseHiltFragment( int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    public final Object c()
    {
        // Double-checked locking. The field is volatile, so a second thread sees a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if ( componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    protected void inject()
    {
        // Both C and D call this method; the flag makes injection run only once.
        if (!injected) {
            injected = true;
            ProfileFragment userEditFragment = (ProfileFragment) this;
            // The cast only works when this is a ProfileFragment. Any other subclass throws
            // ClassCastException.
            ProfileFragmentInjector profile = (ProfileFragmentInjector) c();
            profile.injectProfileFragment();
        }
    }

    public final void ensureContextWrapper()
    {
        // The wrapper is built once, from the host context present at first call. Later calls
        // reuse it.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.m(), this);
            componentManagerDisabled = sb.a_2.a(super.m());
        }
    }

    @Override
    public final Context m()
    {
        // With no host context, return null unless componentManagerDisabled is set.
        if (super.m() == null && !componentManagerDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final void C( Activity activity)
    {
        T = true;
        ViewComponentManager$FragmentContextWrapper v = contextWrapper;
        // Attaching to a different Activity fails this check, because the existing wrapper still
        // refers to the first one.
        g0_2.h(v == null || dagger.hilt.android.internal.managers.f_2.b(v) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void D(Context context)
    {
        super.D(context);
        this.ensureContextWrapper();
        this.inject();
    }


    @Override
    public final LayoutInflater J(Bundle savedInstanceState)
    {

        LayoutInflater inflater = super.J(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views inflated here see this
        // fragment's component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final m0_2.b_2 k()
    {
        return ub.a_2.b(this, super.k());
    }
}
