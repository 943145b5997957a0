package app.ui;

/**
 * Injects Home_Activity; implemented by the activity component.
 */
public interface HomeActivityInjector {
    void injectHomeActivity();
}
