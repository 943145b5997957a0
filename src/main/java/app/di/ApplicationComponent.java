package app.di;

/**
 * Injects the application; implemented by the application component.
 */
public interface ApplicationComponent {
    void inject();
}
