package h5;

/**
 * Stand-in for datatransport's SQLiteEventStore (transport-runtime is not served here): its
 * PROTOBUF_ENCODING, Function and Metadata. Never run by the app.
 */
public final class q_2 {
    public static x4.b_2 v;

    public interface a_2 {
        Object apply_2(Object value);
    }

    public static final class b_2 {
        public b_2(String key, String value) {
        }
    }
}
