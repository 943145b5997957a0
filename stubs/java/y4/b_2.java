package y4;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

/**
 * Stand-in for datatransport's CctTransportBackend (transport-backend-cct is not served here):
 * its request encoder and read timeout, and its HttpRequest / HttpResponse. Never run by the app.
 */
public final class b_2 {
    public DataEncoder a;
    public int g;

    /** Stands in for firebase-encoders' DataEncoder (encode). */
    public interface DataEncoder {
        void a(Object value, Writer writer) throws IOException;
    }

    public static final class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    public static final class b_3 {
        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
