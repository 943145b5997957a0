package app.util;

/**
 * Stand-in for a Play services single-value supplier interface that the app's merged classes
 * implement; the library is not served here. Only the member the app calls.
 */
public interface a3_2<T> {
    T a();
}
