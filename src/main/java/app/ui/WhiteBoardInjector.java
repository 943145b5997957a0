package app.ui;

import com.taltatro.bonmink2.ui.activity.WhiteBoardActivity;

import contextaware.ContextAvailableListener;

public final class WhiteBoardInjector implements ContextAvailableListener {

  public final HiltWhiteBoardActivity host;

  public WhiteBoardInjector(HiltWhiteBoardActivity host) {
    this.host = host;
  }

  @Override
  public void inject() {
    // The injected flag makes this run once per activity, even on a repeated callback.
    if (!host.injected) {
      host.injected = true;
      WhiteBoardActivityInjector injector = (WhiteBoardActivityInjector) host.generatedComponent();
      WhiteBoardActivity activity = (WhiteBoardActivity) host;
      injector.injectWhiteBoardActivity();
    }
  }
}
