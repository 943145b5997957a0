/*
 * Runs the whiteboard activity's injection on the first context-available callback. The host's
 * injected flag is set before injecting, so any later callback skips it. The host's generated
 * component must implement WhiteBoardActivityInjector.
 */
package app.ui;

import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WhiteBoardInjector implements OnContextAvailableListener {

  public final HiltWhiteBoardActivity host;

  public WhiteBoardInjector(HiltWhiteBoardActivity host) {
    this.host = host;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!host.injected) {
      host.injected = true;
      WhiteBoardActivityInjector injector = (WhiteBoardActivityInjector) host.generatedComponent();
      WhiteBoardActivity activity = (WhiteBoardActivity) host;
      injector.injectWhiteBoardActivity();
    }
  }
}
