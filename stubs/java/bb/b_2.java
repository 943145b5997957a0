package bb;

/**
 * Stand-in for Firebase components' inject.Provider (Firebase is not served here).
 */
public interface b_2<T> {
    T get();
}
