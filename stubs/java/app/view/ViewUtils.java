package app.view;

/**
 * Stand-in for the unidentified library type that app.data.Callback.onResult receives first
 * (GAPS.md: "unidentified library callback"; not util.ViewUtils, the view-binding helper).
 * Nothing calls a member of it, so it has none.
 */
public final class ViewUtils {
}
