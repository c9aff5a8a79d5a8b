/*
 * Stand-in for the app's API server, which can't be had here: a plain HTTP server on loopback.
 * It answers each request in the app's response envelope (com.fz.lib.net.bean.FZResponse:
 * status, msg, data) from the records a run hands it — a JSON object whose keys are request paths
 * relative to the base URL ("basic/advert") and whose values are the envelope's data — and keeps
 * every request the app sends (method, path, query, body), so a run can read what was posted.
 * A path with no record answers status 0 with a message, so the app takes its own failure path.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One request the app sent. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final Map<String, JsonElement> records = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Adds the records of a JSON object: path -> data. */
    public void putRecords(String json) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            records.put(trim(entry.getKey()), entry.getValue());
        }
    }

    /** Starts on the given loopback port (0 picks a free one) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        String body = read(exchange.getRequestBody());
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        JsonObject envelope = new JsonObject();
        JsonElement data = records.get(path);
        if (data != null) {
            envelope.addProperty("status", 1);
            envelope.addProperty("msg", "");
            envelope.add("data", data);
        } else {
            envelope.addProperty("status", 0);
            envelope.addProperty("msg", "no record for " + path);
        }
        byte[] answer = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
