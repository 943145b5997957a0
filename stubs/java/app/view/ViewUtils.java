package app.view;

/**
 * Stand-in for the library type that app.data.Callback.onResult receives first; which library
 * callback it belongs to cannot be told.
 * Nothing calls a member of it, so it has none.
 */
public final class ViewUtils {
}
