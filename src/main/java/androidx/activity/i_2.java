package androidx.activity;

import android.content.Intent;

import com.taltatro.bonmink2.ui.activity.Home_Activity;
import com.taltatro.bonmink2.ui.activity.Splash;

/**
 * Runnable started on a worker thread; the kind picks the branch and target is cast to the type
 * that branch expects.
 */
public final class i_2 implements Runnable {
    /** How long the splash screen stays up. */
    public static final long SPLASH_DELAY_MS = 1500L;

    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 11: the splash waits, then hands over to the home screen and closes.
        Splash splash = (Splash) this.target;
        try {
            Thread.sleep(SPLASH_DELAY_MS);
        } catch (InterruptedException e) {
            return;
        }
        splash.runOnUiThread(() -> {
            if (!splash.isFinishing()) {
                splash.startActivity(new Intent(splash, Home_Activity.class));
                splash.finish();
            }
        });
    }
}
