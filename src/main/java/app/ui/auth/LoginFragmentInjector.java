package app.ui.auth;

/**
 * Injects the LoginFragment; implemented by the fragment's generated component.
 */
public interface LoginFragmentInjector {


    /**
     * Called at most once per fragment, from either onAttach overload.
     */
    void injectLoginFragment();
}
