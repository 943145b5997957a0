package app.bookmark;

/**
 * Injects the MyContent fragment; implemented by the fragment component.
 */
public interface MyContentInjector {
    void injectMyContent();
}
