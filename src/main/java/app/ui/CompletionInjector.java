package app.ui;

/**
 * One no-argument method with no result, so a lambda fits.
 */
public interface CompletionInjector {
    void onComplete();
}
