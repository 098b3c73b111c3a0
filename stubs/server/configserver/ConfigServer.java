/*
 * Stand-in for the game config server (outside this project): on 127.0.0.1 at the port of the app's
 * serverUrl setting, GET /gameConfig?platform=P&qdcode=Q answers the config for P and Q from a data
 * file (game-configs.json beside this file), and 404 when the file has none.
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer implements AutoCloseable {
    public static final int PORT = 18765;
    public static final Path DATA = Paths.get("stubs/server/configserver/game-configs.json");

    private final HttpServer server;

    public ConfigServer(Path dataFile) throws IOException, JSONException {
        JSONArray configs = new JSONArray(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/gameConfig", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            JSONObject config = find(configs, query.get("platform"), query.get("qdcode"));
            byte[] body = (config == null ? "no config" : config.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", config == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(config == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static JSONObject find(JSONArray configs, String platform, String qdcode) {
        for (int i = 0; i < configs.length(); i++) {
            JSONObject config = configs.optJSONObject(i);
            if (config.optString("platform").equals(platform) && config.optString("qdcode").equals(qdcode)) {
                return config;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
