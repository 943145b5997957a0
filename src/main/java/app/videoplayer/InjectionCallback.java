/*
 * Runs field injection for the owning activity once its context is available. The injected flag is
 * set before injecting, so later callbacks return at once and a failed injection is not retried.
 */
package app.videoplayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionCallback implements OnContextAvailableListener {
  public final FullScreenBaseActivity owner;

  public InjectionCallback(FullScreenBaseActivity fullScreenBaseActivity) {
    this.owner = fullScreenBaseActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    FullScreenBaseActivity fullScreenBaseActivity = this.owner;
    if (fullScreenBaseActivity.injected) {
      return;
    }
    fullScreenBaseActivity.injected = true;
    // The component must implement FullScreenVideoActivityInjector, or this cast throws
    // ClassCastException.
    FullScreenVideoActivityInjector injector = (FullScreenVideoActivityInjector) fullScreenBaseActivity.generatedComponent();
    // Fields are injected through the component returned by generatedComponent().
    injector.injectFullScreenVideoActivity();
  }
}
