/*
 * Entry point through which Hilt's view-model factory reads ViewModelCImpl's
 * class-name-to-provider map.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
