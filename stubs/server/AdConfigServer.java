/*
 * Stand-in for the ad config server (http://ads.example:3004/app/pos), which can't be had: a small
 * HTTP server on loopback port 3004 that answers GET /app/pos with the entry of adpos.json (beside
 * this file, one entry a line) named by the adType parameter, or code 1 for an unknown kind.
 * Run: java stubs/server/AdConfigServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AdConfigServer {
    public static void main(String[] args) throws Exception {
        Map<String, String> answers = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs/server/adpos.json"))) {
            int colon = line.indexOf(':');
            if (!line.startsWith("\"") || colon < 0) continue;
            String body = line.substring(colon + 1).trim();
            answers.put(line.substring(1, line.indexOf('"', 1)), body.endsWith(",") ? body.substring(0, body.length() - 1) : body);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 3004), 0);
        server.createContext("/app/pos", exchange -> {
            String adType = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("adType=")) adType = pair.substring(7);
            }
            byte[] body = answers.getOrDefault(adType, "{\"code\": 1}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("ad config server on 127.0.0.1:3004");
    }
}
