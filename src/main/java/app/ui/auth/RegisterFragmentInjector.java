package app.ui.auth;

/**
 * Injects the RegisterFragment; implemented by the fragment's generated component.
 */
public interface RegisterFragmentInjector {


    /**
     * Called at most once per fragment, from either onAttach overload.
     */
    void injectRegisterFragment();
}
