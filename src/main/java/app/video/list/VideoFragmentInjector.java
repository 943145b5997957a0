package app.video.list;

/**
 * Injects the VideoFragment; implemented by the fragment component.
 */
public interface VideoFragmentInjector {
    void inject();
}
