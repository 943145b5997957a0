package measurement;

/**
 * Stand-in for a single-value supplier interface of Play services measurement, which
 * app.util.UiUtils and app.util.ApiRequests implement; the library is not served here. Only its
 * one member.
 */
public interface Supplier<T> {
    T get();
}
