package app.bookmark;

/**
 * Single no-argument callback; implementers decide what onAction performs.
 */
public interface RefreshCallback {

    void onAction();
}
