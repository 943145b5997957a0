package app.ui;

/**
 * Injects WhiteBoardActivity; implemented by the activity component.
 */
public interface WhiteBoardActivityInjector {
    void injectWhiteBoardActivity();
}
