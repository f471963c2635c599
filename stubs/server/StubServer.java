/*
 * Stand-in for the app's backend (which can't be had): a small HTTP server on 127.0.0.1 that answers the
 * endpoints the app calls, computing each answer from the request. The app's base URLs point at it through
 * the system property "cameratranslator.server" (see AppUrl); the tests and the start command set it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    /** The system property that holds the server's base URL, e.g. "http://127.0.0.1:40123/". */
    public static final String PROPERTY = "cameratranslator.server";

    /** One endpoint: computes the answer for a request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method, path, query, contentType;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String path, String query, String contentType, Map<String, String> headers, byte[] body) {
            this.method = method; this.path = path; this.query = query; this.contentType = contentType;
            this.headers = headers; this.body = body;
        }

        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        /** Query and form parameters (application/x-www-form-urlencoded) together. */
        public Map<String, String> params() {
            Map<String, String> out = new LinkedHashMap<>();
            parse(query, out);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) parse(bodyText(), out);
            return out;
        }

        private static void parse(String text, Map<String, String> out) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public static final class Response {
        public final int code;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int code, String contentType, byte[] body) { this.code = code; this.contentType = contentType; this.body = body; }

        public static Response json(String json) { return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)); }

        public static Response bytes(String contentType, byte[] body) { return new Response(200, contentType, body); }

        public static Response status(int code) { return new Response(code, "text/plain", new byte[0]); }

        public Response header(String name, String value) { headers.put(name, value); return this; }
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;

    private StubServer() {}

    /** Registers a handler for a path; a path ending in "*" matches every path with that prefix. */
    public static void route(String path, Handler handler) { ROUTES.put(path, handler); }

    /** Starts the server once on a free port of 127.0.0.1, sets the system property and returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            TransHandlers.install();
            DataHandlers.install();
            OcrHandlers.install();
            IdPhotoHandlers.install();
            ModelCdnHandlers.install();
            PictureHandlers.install();
            CheckTextHandlers.install();
            server.createContext("/", StubServer::serve);
            server.start();
            System.setProperty(PROPERTY, baseUrl());
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; System.clearProperty(PROPERTY); }
    }

    private static Handler find(String path) {
        Handler exact = ROUTES.get(path);
        if (exact != null) return exact;
        String best = null;
        for (String key : ROUTES.keySet())
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1)) && (best == null || key.length() > best.length())) best = key;
        return best == null ? null : ROUTES.get(best);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    headers.get("content-type"), headers, body.toByteArray());
            Handler handler = find(path);
            Response response = handler == null ? Response.status(404) : handler.handle(request);
            response.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            exchange.getResponseHeaders().add("Content-Type", response.contentType);
            boolean head = "HEAD".equals(request.method);
            exchange.sendResponseHeaders(response.code, head || response.body.length == 0 ? -1 : response.body.length);
            if (!head && response.body.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(response.body); }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }
}
