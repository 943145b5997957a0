/*
 * Runs the home activity's injection the first time a context becomes available. It sets the
 * host's injected flag first, so later callbacks do nothing. The component returned by
 * generatedComponent must implement HomeActivityInjector.
 */
package app.ui;

import com.taltatro.bonmink2.ui.activity.Home_Activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeInjector implements OnContextAvailableListener {
  public final HiltHomeActivity host;

  public HomeInjector(HiltHomeActivity host) {
    this.host = host;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltHomeActivity host = this.host;
    if (!host.injected) {
      host.injected = true;
      HomeActivityInjector injector = (HomeActivityInjector) host.generatedComponent();
      Home_Activity activity = (Home_Activity) host;
      injector.injectHomeActivity();
    }

  }
}
