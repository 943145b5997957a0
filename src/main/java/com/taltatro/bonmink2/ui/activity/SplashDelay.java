package com.taltatro.bonmink2.ui.activity;

import android.content.Intent;

/**
 * Started on a worker thread: the splash waits, then hands over to the home screen and closes.
 */
public final class SplashDelay implements Runnable {
    /** How long the splash screen stays up. */
    public static final long SPLASH_DELAY_MS = 1500L;

    public final Splash splash;

    public SplashDelay(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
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
