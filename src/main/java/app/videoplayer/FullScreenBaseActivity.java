/*
 * Hilt base activity. It creates one ActivityComponentManager lazily with double-checked locking,
 * and its constructor registers an InjectionCallback so that injection runs once a context is
 * available. It also wraps the default ViewModel factory with Hilt's activity factory.
 */
package app.videoplayer;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.BaseLocaleActivity;

public abstract class FullScreenBaseActivity extends BaseLocaleActivity implements GeneratedComponentManager {
  /**
   * Volatile, so a manager set inside the lock is fully visible to threads that read it in the
   * unlocked first check.
   */
  public volatile ActivityComponentManager componentManager;
  public boolean injected = false;
  public final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock makes racing callers share one manager instead of each
    // building their own.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public FullScreenBaseActivity() {
    addOnContextAvailableListener(new InjectionCallback(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
