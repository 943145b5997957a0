package network;

import api.ApiService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

/**
 * The Retrofit builder and the ApiService built from it, cached for the process. The setting
 * "bonmink2.server" (a system property such as http://127.0.0.1:8080) serves the API and the
 * media hosts that the code names from that server instead; without it the code's own addresses
 * are used.
 */
public final class ApiFactory {
    public static Retrofit.Builder retrofitBuilder;
    public static ApiService apiService;
    private static boolean proxyInstalled;

    /** The hosts the code names for its media and API. */
    static final List<String> HOSTS = Arrays.asList("app.example", "app-server.example", "content-host.example",
            "cdn.example", "videos.example", "media.example");

    private ApiFactory() {
    }

    static String server() {
        String server = System.getProperty("bonmink2.server");
        return server == null || server.isEmpty() ? null : server.replaceAll("/+$", "");
    }

    /** The API base: the code's own, or the set server's /api/. */
    public static String baseUrl(String codeUrl) {
        String server = server();
        return server == null ? codeUrl : server + "/api/";
    }

    /** A URL on one of the code's hosts, taken to the set server (any scheme), else unchanged. */
    public static String url(String url) {
        String server = server();
        if (server == null || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        return HOSTS.contains(uri.getHost()) ? server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) : url;
    }

    /**
     * Plain-HTTP requests to the code's hosts (images, video streams) go to the set server as their
     * proxy, so every HTTP client of the app reaches it; the setting is read for each request, and
     * without it every request goes out as before.
     */
    public static synchronized void useServerSetting() {
        if (proxyInstalled) {
            return;
        }
        proxyInstalled = true;
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String server = server();
                if (server == null || !"http".equals(uri.getScheme()) || !HOSTS.contains(uri.getHost())) {
                    return direct.select(uri);
                }
                URI local = URI.create(server);
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(local.getHost(), local.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }
}
