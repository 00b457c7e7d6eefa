/*
 * Stand-in for the receipt server, which is outside this program: a small HTTP server on loopback.
 * POST /api/check with a form holding a nonce answers {"nonce": <the nonce>, "paid": false}: no
 * purchase can be made here, so every purchase is unpaid. A request without a nonce gets 400.
 * Run alone with: java -cp target/classes:<gson> receiptserver.ReceiptServer [port]
 */
package receiptserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ReceiptServer {
    private final HttpServer server;

    public ReceiptServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/check", this::check);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void check(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !form.containsKey("nonce")) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("nonce", form.get("nonce"));
        answer.addProperty("paid", false);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ReceiptServer server = new ReceiptServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("receipt server at " + server.url());
    }
}
