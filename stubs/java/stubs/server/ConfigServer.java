// Replacement for the ad config server: answers SplashActivity's GET BASE_URL + adsManageUrl + <package> + &device_id=<id>
// with the config that a JSON file holds for that package, and serves the icon files under half_url.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigServer {

    private final HttpServer server;

    /** configFile holds {"<package>": {"Flags": {...}, "Trending_Apps": [...], "Popup_Ads": [...]}}. */
    public ConfigServer(int port, Path configFile, Path iconDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().endsWith(".php")) {
                    answerConfig(exchange, configFile);
                } else {
                    Path file = iconDir.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
                    if (Files.isRegularFile(file)) {
                        send(exchange, 200, Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (JSONException e) {
                send(exchange, 500, e.getMessage().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** The base URL to store as the app's BASE_URL preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answerConfig(HttpExchange exchange, Path configFile) throws IOException, JSONException {
        String query = exchange.getRequestURI().getRawQuery();
        JSONObject all = new JSONObject(Files.readString(configFile));
        // the package follows the first query key; device_id is the other key
        String pkg = "";
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (!part.startsWith("device_id=")) {
                pkg = URLDecoder.decode(part.substring(part.indexOf('=') + 1), StandardCharsets.UTF_8);
            }
        }
        JSONObject config = all.optJSONObject(pkg);
        if (config == null) {
            send(exchange, 404, ("unknown package " + pkg).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, config.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
