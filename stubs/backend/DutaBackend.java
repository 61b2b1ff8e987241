// Stand-in for Duta's backend (the real server can't be had): a small HTTP server on 127.0.0.1 that keeps
// its data in memory and answers the app's plain-mode requests ({"params":{..},"unmarked_code":..} in,
// {"code","msg","data"} out, code 0 = success). The app reaches it through the JVM's HTTP proxy setting,
// so a handler sees absolute-form request lines such as "POST http://test.service.example/api/v1/user/login".
// Requests for the app's OSS host go to the bucket stand-in (OssStore). Each backend starts its own IM (RongServer:
// users, groups, messages) and serves the files sent in chats at the IM's file host.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class DutaBackend {

    /** One endpoint: the request's params and headers in, the reply's "data" out (or an {@link ApiError}). */
    public interface Endpoint {
        JsonElement handle(JsonObject params, Request request) throws ApiError;
    }

    /** A reply with a code other than 0. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Request {
        public final String path;
        public final HttpExchange exchange;

        Request(String path, HttpExchange exchange) {
            this.path = path;
            this.exchange = exchange;
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    final Store store = new Store();
    private final OssStore ossStore = new OssStore(store);
    final RongServer im = RongServer.start();
    private HttpServer server;

    public DutaBackend() {
        new UserEndpoints(store).register(this);
        new ConfigEndpoints(store).register(this);
        new CommonEndpoints(store).register(this);
        new HomeEndpoints(store).register(this);
        new MomentEndpoints(store).register(this);
        new PublishEndpoints(store).register(this);
        new GroupEndpoints(store).register(this);
        new SettingEndpoints(store).register(this);
        new ChatEndpoints(store).register(this);
        new InviteEndpoints(store).register(this);
        new DetailEndpoints(store).register(this);
        new PayEndpoints(store).register(this);
        new AccountEndpoints(store).register(this);
        new AuthEndpoints(store).register(this);
        new NotifyEndpoints(store).register(this);
        new ProfileEndpoints(store).register(this);
    }

    /** Serves path with endpoint; returns the endpoint that served it before, if any. */
    public Endpoint register(String path, Endpoint endpoint) {
        return endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP clients (OkHttp follows the system ProxySelector) at the server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost();
        if (host == null) {
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        }
        if (OssStore.serves(host)) {
            ossStore.handle(exchange);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (RongServer.FILE_HOST.equalsIgnoreCase(host)) {
            byte[] file = im.file(path);
            if (file == null) {
                send(exchange, 404, "text/plain", "no such file: " + path);
                return;
            }
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        if (java.util.Arrays.asList(ConfigEndpoints.PAGES).contains(path)) {
            send(exchange, 200, "text/html;charset=utf-8", ConfigEndpoints.page(path));
            return;
        }
        if (path.endsWith(".apk")) {
            SettingEndpoints.sendApk(exchange, store, path);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", "no such endpoint: " + path);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            String body = read(exchange.getRequestBody());
            JsonObject params = new JsonObject();
            if (!body.isEmpty()) {
                JsonElement root = JsonParser.parseString(body);
                if (root.isJsonObject() && root.getAsJsonObject().get("params") instanceof JsonObject) {
                    params = root.getAsJsonObject().getAsJsonObject("params");
                } else {
                    throw new ApiError(400, "请求格式错误");
                }
            }
            JsonElement data = endpoint.handle(params, new Request(path, exchange));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "success");
            if (data != null) {
                reply.add("data", data);
            }
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        send(exchange, 200, "application/json;charset=utf-8", reply.toString());
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: java -cp ... backend.DutaBackend [port] */
    public static void main(String[] args) throws IOException {
        int port = new DutaBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Duta backend stand-in on 127.0.0.1:" + port);
    }
}
