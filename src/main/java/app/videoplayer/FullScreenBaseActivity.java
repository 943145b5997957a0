package app.videoplayer;

import androidx.lifecycle.m0_2;

import app.ui.BaseLocaleActivity;

public abstract class FullScreenBaseActivity extends BaseLocaleActivity implements wb.b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  public boolean injected = false;
  public final Object lock = new Object();

  @Override
  public final Object c() {
    // Double-checked locking. componentManager is volatile, so it is created only once even with
    // concurrent callers.
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return this.componentManager.c();
  }

  public FullScreenBaseActivity() {
    // Registers the injection callback when the activity is constructed.
    B(new InjectionCallback(this));
  }

  @Override
  public final m0_2.b_2 k() {
    return ub.a_2.a(this, super.k());
  }
}
