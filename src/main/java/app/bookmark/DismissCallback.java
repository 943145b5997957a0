package app.bookmark;

/**
 * Single no-argument hook; callers choose when to invoke onDismiss.
 */
public interface DismissCallback {

    void onDismiss();
}
