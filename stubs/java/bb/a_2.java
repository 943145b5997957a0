package bb;

/**
 * Stand-in for Firebase components' inject.Deferred (Firebase is not served here): only its
 * DeferredHandler, which the merged CallbackDispatcher implements.
 */
public interface a_2<T> {
    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
