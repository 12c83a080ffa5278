// Stand-in for the app's remote host (database, feeds and videos), written for this project.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves the files under a folder on 127.0.0.1 for GET, with Content-Length and Content-Type;
 * 404 when missing or outside the folder.
 */
public class FileServer {
    public final int port;
    public final File root;
    public HttpServer server;

    public FileServer(int port, File root) {
        this.port = port;
        this.root = root;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File base = root.getCanonicalFile();
            File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "Only GET");
            } else if (!file.toPath().startsWith(base.toPath()) || !file.isFile()) {
                send(exchange, 404, "Not found");
            } else {
                exchange.getResponseHeaders().set("Content-Type", type(file.getName()));
                // A length of 0 would mean chunked; -1 sends no body with Content-Length 0.
                exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String type(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
