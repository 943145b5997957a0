/*
 * Combines the per-activity injector interfaces with Hilt's activity entry point and its
 * fragment-builder entry point into one abstract type. ActivityComponentImpl in
 * ApplicationComponentImpl supplies the method bodies.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.CompletionInjector;
import ui.ErrorInjector;

import videoplayer.VideoPlayerInjector;

import app.ui.HomeActivityInjector;
import app.ui.WhiteBoardActivityInjector;
import app.videoplayer.FullScreenVideoActivityInjector;

public abstract class ActivityComponentBase implements CompletionInjector, ErrorInjector, VideoPlayerInjector,
        HomeActivityInjector, WhiteBoardActivityInjector, FullScreenVideoActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
