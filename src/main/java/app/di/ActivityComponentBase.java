package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Extended by ApplicationComponentImpl, the application-wide component, not by the activity
 * component.
 */
public abstract class ActivityComponentBase implements ApplicationComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
