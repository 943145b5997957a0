/*
 * Hilt base for the home activity. Its constructor registers HomeInjector so injection runs once a
 * context is available. generatedComponent lazily builds the ActivityComponentManager with
 * double-checked locking, and the default ViewModel factory is wrapped so Hilt can supply
 * ViewModels.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltHomeActivity extends BaseLocaleActivity implements GeneratedComponentManager {
    /**
     * Set by HomeInjector so injection happens only once.
     */
    public boolean injected = false;
    /**
     * Volatile so the double-checked creation gives other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltHomeActivity() {
        this.addOnContextAvailableListener(new HomeInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
