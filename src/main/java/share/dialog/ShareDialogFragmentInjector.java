package share.dialog;

/**
 * Injects the ShareDialogFragment; implemented by the fragment component.
 */
public interface ShareDialogFragmentInjector {
    void inject();
}
