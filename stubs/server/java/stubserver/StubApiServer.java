// StubApiServer: a stand-in for the app's backend server, which cannot be had here; used for runs
// and tests. Serves every ApiService endpoint under /api/ and media files under /media/, from
// in-memory state seeded by seed.json. Requests in absolute-URI (proxy) form are routed by path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.Backend.Reply;
import stubserver.Request.ApiError;

public final class StubApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, String> CONTENT_TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "mp4", "video/mp4", "pdf", "application/pdf");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend = new Backend();
    private final List<String> log = new ArrayList<>();

    private StubApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubApiServer start(int port) {
        try {
            StubApiServer stub = new StubApiServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port"; the app's base URL is this plus "/api/". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The handled requests so far, in order, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (log) {
            return List.copyOf(log);
        }
    }

    public static void main(String[] args) {
        StubApiServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend running at " + stub.url() + " (API base " + stub.url() + "/api/)");
    }

    private void handle(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath() == null ? "/" : exchange.getRequestURI().getPath();
        String rawPath = exchange.getRequestURI().getRawPath() == null ? "/" : exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        synchronized (log) {
            log.add(exchange.getRequestMethod() + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
        }
        try (exchange) {
            if (path.startsWith("/media/")) {
                serveMedia(exchange, path.substring("/media/".length()));
            } else if (path.startsWith("/api/")) {
                serveApi(exchange, path, rawQuery);
            } else {
                sendJson(exchange, 404, GSON.toJson(Backend.obj("detail", "Not found.")));
            }
        } catch (IOException e) {
            // the client went away; nothing left to answer
        }
    }

    private void serveApi(HttpExchange exchange, String path, String rawQuery) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), path, rawQuery, exchange.getRequestHeaders(),
                exchange.getRequestBody().readAllBytes(), "127.0.0.1:" + port());
        String apiPath = path.substring("/api/".length());
        if (apiPath.endsWith("/")) {
            apiPath = apiPath.substring(0, apiPath.length() - 1);
        }
        int status;
        String json;
        try {
            synchronized (backend) {
                Reply reply = backend.dispatch(request, apiPath);
                status = reply.status();
                json = GSON.toJson(reply.body());
            }
        } catch (ApiError e) {
            status = e.status;
            json = GSON.toJson(e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            json = GSON.toJson(Backend.obj("detail", "Server error."));
        }
        if (status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Token");
        }
        sendJson(exchange, status, json);
    }

    private void serveMedia(HttpExchange exchange, String mediaPath) throws IOException {
        String method = exchange.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            sendJson(exchange, 405, GSON.toJson(Backend.obj("detail", "Method \"" + method + "\" not allowed.")));
            return;
        }
        byte[] data = backend.media(mediaPath);
        if (data == null) {
            sendJson(exchange, 404, GSON.toJson(Backend.obj("detail", "Not found.")));
            return;
        }
        int start = 0;
        int end = data.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, data.length - rangeNumber(m.group(2)));
            } else {
                start = rangeNumber(m.group(1));
                end = m.group(2).isEmpty() ? end : Math.min(end, rangeNumber(m.group(2)));
            }
            if (start >= data.length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                sendJson(exchange, 416, GSON.toJson(Backend.obj("detail", "Requested range not satisfiable.")));
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        int length = end - start + 1;
        exchange.getResponseHeaders().set("Content-Type", contentType(mediaPath));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (method.equals("HEAD") || length == 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, start, length);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A number from a Range header; huge values become Integer.MAX_VALUE, which the range checks handle. */
    private static int rangeNumber(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static String contentType(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return CONTENT_TYPES.getOrDefault(extension, "application/octet-stream");
    }
}
