/*
 * Hilt base for the whiteboard activity. It extends AppCompatActivity directly, so it has none of
 * the locale or transition behaviour of BaseLocaleActivity. The constructor registers
 * WhiteBoardInjector, generatedComponent lazily builds the ActivityComponentManager with
 * double-checked locking, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWhiteBoardActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so a manager built under the lock is fully visible to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Flipped by WhiteBoardInjector to keep injection to one run.
   */
  public boolean injected = false;

  public HiltWhiteBoardActivity() {
    addOnContextAvailableListener(new WhiteBoardInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
