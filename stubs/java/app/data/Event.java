package app.data;

/**
 * Stand-in for the library type that app.data.Callback names as its event type; which library
 * callback it belongs to cannot be told. Nothing calls a member of it, so it has none.
 */
public final class Event {
}
