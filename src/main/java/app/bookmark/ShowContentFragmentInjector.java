package app.bookmark;

/**
 * Injects the ShowContentFragment; implemented by the fragment component.
 */
public interface ShowContentFragmentInjector {

    void injectShowContentFragment();
}
