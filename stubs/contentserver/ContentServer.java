// Stand-in for the tool content server (the real one cannot be had here): serves the content
// of data/ (languages, tools, translations and their archives, attachments, the global activity)
// over HTTP on this machine, in the JSON:API form of the app's bundled content, and keeps what it
// is sent (followups, tool shares), which GET /received returns.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class ContentServer {
    public static final String DEFAULT_DATA = "stubs/contentserver/data";

    private final HttpServer server;
    private final Path data;
    private final List<String> followups = new ArrayList<>();
    private final List<String> shares = new ArrayList<>();

    private ContentServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on [port] of the loopback address (0: a free port) with the content of [data]. */
    public static ContentServer start(int port, String data) throws IOException {
        return new ContentServer(port, Paths.get(data));
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<String> getFollowups() {
        return new ArrayList<>(followups);
    }

    public synchronized List<String> getShares() {
        return new ArrayList<>(shares);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if ("POST".equals(method) && (path.equals("/followups") || path.equals("/shares"))) {
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                synchronized (this) {
                    (path.equals("/followups") ? followups : shares).add(body);
                }
                System.out.println("content server received " + path + ": " + body);
                send(exchange, 201, "application/vnd.api+json", body.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.equals("/received")) {
                String json;
                synchronized (this) {
                    json = "{\"followups\":[" + String.join(",", followups) + "],\"shares\":[" + String.join(",", shares) + "]}";
                }
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method)) {
                Path file = resolve(path);
                if (file == null || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = file.toString().endsWith(".json") ? "application/vnd.api+json" : "application/octet-stream";
                    send(exchange, 200, type, Files.readAllBytes(file));
                }
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    // GET paths map onto the data folder: /content -> content.json, /analytics/global ->
    // global_activity.json, /translations/<name>, /attachments/<name> and /aem/<path> -> those files
    private Path resolve(String path) {
        switch (path) {
            case "/content":
                return data.resolve("content.json");
            case "/analytics/global":
                return data.resolve("global_activity.json");
        }
        // the AEM pages and their articles, in folders of their own
        if (path.startsWith("/aem/") && !path.contains("..")) {
            return data.resolve(path.substring(1));
        }
        for (String folder : new String[] {"translations", "attachments"}) {
            String prefix = "/" + folder + "/";
            if (path.startsWith(prefix) && !path.substring(prefix.length()).contains("/")) {
                return data.resolve(folder).resolve(path.substring(prefix.length()));
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server: arguments [port (default 8089)] [data folder (default stubs/contentserver/data)]. */
    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("content server: " + server.getUrl());
    }
}
