package app.profile.listener;

/**
 * Injects the ProfileFragment; implemented by the fragment component.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment();
}
