package app.ui;

/**
 * Hilt injector hook of the activity component (it implements it; there is nothing to inject).
 */
public interface CompletionInjector {
    void onComplete();
}
