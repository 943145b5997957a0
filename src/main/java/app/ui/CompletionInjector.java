package app.ui;

/**
 * Hilt injector hook of the generated activity component (there is nothing to inject).
 */
public interface CompletionInjector {
    void injectCompletion();
}
