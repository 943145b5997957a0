/*
 * Application base class that owns the root dependency component. The component manager creates an
 * ApplicationComponentImpl through the supplier and hands it out from generatedComponent(), and
 * onCreate() fetches it before the platform's startup continues.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager calls the supplier lazily and keeps its result, so every caller of
     * generatedComponent() gets one ApplicationComponentImpl.
     */
    public final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(
            new ComponentSupplier() {
              @Override
              public Object get() {
                return new ApplicationComponentImpl();
              }
            }
        );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationComponent) generatedComponent()).inject();
        super.onCreate();
    }
}
