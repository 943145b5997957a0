package datatransport;

/**
 * Stand-in for the package-private parts of datatransport's scheduling.persistence.SQLiteEventStore:
 * its Function interface and its Metadata pair. Never run by the app.
 */
public final class SQLiteEventStore {
    public interface Function<T, U> {
        U apply(T input);
    }

    public static final class Metadata {
        public Metadata(String key, String value) {
        }
    }
}
