package app.ui.auth;

/**
 * Injects the ForgotPasswordFragment; implemented by the fragment component.
 */
public interface ForgotPasswordFragmentInjector {
    void inject();
}
