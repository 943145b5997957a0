package app.videoplayer;

/**
 * Injects FullScreenVideoActivity; implemented by the activity component.
 */
public interface FullScreenVideoActivityInjector {
    void injectFullScreenVideoActivity();
}
