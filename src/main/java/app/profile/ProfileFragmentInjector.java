package app.profile;

/**
 * Injects the ProfileFragment; implemented by the fragment component.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment();
}
