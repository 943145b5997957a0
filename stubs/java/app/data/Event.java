package app.data;

/**
 * Stand-in for the unidentified library type that app.data.Callback names as its event type
 * (GAPS.md: "unidentified library callback"). Nothing calls a member of it, so it has none.
 */
public final class Event {
}
