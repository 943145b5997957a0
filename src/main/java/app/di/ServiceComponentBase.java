package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.CompletionCallback;
import ui.ErrorCallback;

import videoplayer.VideoPlayerListener;

/**
 * Base of ActivityComponentImpl, which must implement every method these interfaces declare.
 */
public abstract class ServiceComponentBase implements CompletionCallback, ErrorCallback, VideoPlayerListener,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
