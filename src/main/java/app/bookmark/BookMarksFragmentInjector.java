package app.bookmark;

/**
 * Injects the BookMarksFragment; implemented by the fragment component.
 */
public interface BookMarksFragmentInjector {
    void injectBookMarksFragment();
}
