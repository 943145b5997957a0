package z4;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for datatransport's cct LogResponse (transport-backend-cct is not served here):
 * fromJson and nextRequestWaitMillis. Never run by the app.
 */
public final class n_2 {
    public long a;

    public static n_2 a(Reader reader) throws IOException {
        throw new UnsupportedOperationException("datatransport LogResponse stand-in");
    }
}
