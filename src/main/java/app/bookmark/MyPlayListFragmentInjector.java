package app.bookmark;

/**
 * Injects the MyPlayListFragment; implemented by the fragment component.
 */
public interface MyPlayListFragmentInjector {

    void injectMyPlayListFragment();
}
