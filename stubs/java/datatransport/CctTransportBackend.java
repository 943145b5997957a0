package datatransport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Stand-in for datatransport's cct.CctTransportBackend, which is package-private: its request
 * encoder and read timeout, and its HttpRequest and HttpResponse. Never run by the app.
 */
public final class CctTransportBackend {
    public DataEncoder dataEncoder;
    public int readTimeout;

    public static final class HttpRequest {
        public URL url;
        public BatchedLogRequest requestBody;
        public String apiKey;
    }

    public static final class HttpResponse {
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
