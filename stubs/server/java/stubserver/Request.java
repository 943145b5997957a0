// Part of StubApiServer, a stand-in for the app's backend server, which cannot be had here; used
// for runs and tests. One parsed HTTP request: query, form fields, multipart parts, paging.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {

    /** One multipart part; filename is null for a plain text part. */
    record Part(String name, String filename, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** An error answer: HTTP status plus JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }

        static ApiError detail(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", message);
            return new ApiError(status, body);
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=(?:\"([^\"]*)\"|([^;\\s]*))", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=(?:\"([^\"]*)\"|([^;\\s]*))", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile(";\\s*boundary=(?:\"([^\"]*)\"|([^;\\s]*))", Pattern.CASE_INSENSITIVE);

    final String method;
    final String path;
    final String rawQuery;
    final String host;
    private final Headers headers;
    private final byte[] body;
    private Map<String, String> fields;
    private List<Part> parts;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body, String defaultHost) {
        this.method = method;
        this.path = path;
        this.rawQuery = rawQuery;
        this.headers = headers;
        this.body = body;
        String h = headers.getFirst("Host");
        this.host = h == null || h.isBlank() ? defaultHost : h.trim();
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** A query parameter, URL-decoded, or null. */
    String query(String name) {
        return decodePairs(rawQuery).get(name);
    }

    /** Text fields from a url-encoded body or the text parts of a multipart body. */
    Map<String, String> fields() {
        if (fields == null) {
            if (isMultipart()) {
                fields = new LinkedHashMap<>();
                for (Part p : parts()) {
                    if (p.filename() == null) {
                        fields.put(p.name(), p.text());
                    }
                }
            } else {
                fields = decodePairs(new String(body, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** All multipart parts, in order; empty for other bodies. */
    List<Part> parts() {
        if (parts == null) {
            parts = isMultipart() ? parseMultipart(body, header("Content-Type")) : List.of();
        }
        return parts;
    }

    /** The part with this name that carries a file (has a filename), or null. */
    Part file(String name) {
        for (Part p : parts()) {
            if (p.name().equals(name) && p.filename() != null) {
                return p;
            }
        }
        return null;
    }

    /** The page query parameter: 1 when missing; 400 when not a number or below 1. */
    int page() {
        String value = query("page");
        if (value == null) {
            return 1;
        }
        try {
            int page = Integer.parseInt(value.trim());
            if (page >= 1) {
                return page;
            }
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        throw ApiError.detail(400, "Invalid page.");
    }

    /** Absolute URL of this request with the page parameter set to the given page. */
    String pageUrl(int page) {
        StringBuilder query = new StringBuilder();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String key = URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8);
                if (!pair.isEmpty() && !key.equals("page")) {
                    query.append(pair).append('&');
                }
            }
        }
        query.append("page=").append(page);
        return "http://" + host + path + "?" + query;
    }

    private boolean isMultipart() {
        String type = header("Content-Type");
        return type != null && type.toLowerCase().startsWith("multipart/");
    }

    private static Map<String, String> decodePairs(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            } catch (IllegalArgumentException e) {
                throw ApiError.detail(400, "Malformed form or query encoding.");
            }
        }
        return map;
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        String boundary = param(BOUNDARY, contentType);
        if (boundary == null || boundary.isEmpty()) {
            throw ApiError.detail(400, "Multipart form parse error - no boundary.");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> result = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return result;
            }
            int headerEnd = indexOf(body, blankLine, pos);
            int end = headerEnd < 0 ? -1 : indexOf(body, nextDelimiter, headerEnd + 4);
            if (end < 0) {
                break;
            }
            String headerText = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            String disposition = null;
            for (String line : headerText.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line;
                }
            }
            String name = param(NAME, disposition);
            if (name != null) {
                result.add(new Part(name, param(FILENAME, disposition), Arrays.copyOfRange(body, headerEnd + 4, end)));
            }
            pos = end + 2;
        }
        throw ApiError.detail(400, "Multipart form parse error - malformed body.");
    }

    private static String param(Pattern pattern, String header) {
        if (header == null) {
            return null;
        }
        Matcher m = pattern.matcher(header);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
