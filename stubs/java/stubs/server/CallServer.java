// Replacement for the call server's app_services.php: pairs devices into channels (Agora) and rooms
// (WebRTC TURN request), frees them on leave, records blocks and reports. Everything lives in memory.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallServer {
    /** Settings: devices refused a channel, and the texts they get. */
    public static final String REFUSED = "callserver.refused", REFUSAL = "callserver.refusal.";

    private final HttpServer http;
    private final String signalingUrl;
    private final String[] iceServers;
    private final String appId;
    /** channel or room id -> the devices in it; one device means it waits. */
    private final Map<String, List<String>> channels = new HashMap<>();
    private final Set<String> blocked = new HashSet<>();
    public final List<String> reports = new ArrayList<>();
    private static int nextId;

    /** iceServers: "url" or "url|user|password" each. */
    public CallServer(int port, String appId, String signalingUrl, String... iceServers) throws IOException {
        this.appId = appId;
        this.signalingUrl = signalingUrl;
        this.iceServers = iceServers;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app_services.php", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JSONObject answer;
        try {
            answer = answer(params);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject answer(Map<String, String> params) throws Exception {
        String method = params.getOrDefault("method", "");
        String device = params.getOrDefault("unique_id", "");
        String channel = params.getOrDefault("channel", "");
        JSONObject answer = new JSONObject();
        if (params.containsKey("user_device_id")) {
            String room = pair(params.get("user_device_id"));
            JSONArray servers = new JSONArray();
            for (String server : iceServers) {
                String[] parts = (server + "||").split("\\|", -1);
                servers.put(new JSONObject().put("url", parts[0]).put("unm", parts[1]).put("psw", parts[2]));
            }
            return answer.put("user_id", channels.get(room).size()).put("room_id", room).put("signaling", signalingUrl)
                    .put("stun_server", servers).put("status", "1").put("message", "success");
        }
        switch (method) {
            case "getChannel":
                if (Arrays.asList(System.getProperty(REFUSED, "").split(",")).contains(device)) {
                    return answer.put("success", "0").put("Message", System.getProperty(REFUSAL + "Message", "You cannot call now."))
                            .put("Title", System.getProperty(REFUSAL + "Title", "Note")).put("BtnTitle", System.getProperty(REFUSAL + "BtnTitle", "OK"))
                            .put("BtnUrl", System.getProperty(REFUSAL + "BtnUrl", ""));
                }
                String name = pair(device);
                boolean connected = channels.get(name).size() == 2;
                return answer.put("success", "1").put("app_id", appId).put("ID", name.substring(2)).put("channel_name", name)
                        .put("is_requested", connected ? "0" : "1").put("is_connected", connected ? "1" : "0")
                        .put("token", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
            case "leave":
                channels.remove(channel);
                return answer.put("success", "1");
            case "block":
                List<String> members = channels.remove(channel);
                if (members != null && members.size() == 2) {
                    blocked.add(key(members.get(0), members.get(1)));
                }
                return answer.put("success", "1").put("Message", "User blocked");
            case "report":
                reports.add(channel + ":" + device + ":" + params.getOrDefault("reason", ""));
                return answer.put("success", "1").put("Message", "Report received");
            default:
                return answer.put("success", "0").put("Message", "Unknown method");
        }
    }

    /** Puts the device with a waiting device it may meet, else into a new channel of its own. */
    private String pair(String device) {
        channels.values().removeIf(members -> members.size() == 1 && members.contains(device));
        for (Map.Entry<String, List<String>> entry : channels.entrySet()) {
            List<String> members = entry.getValue();
            if (members.size() == 1 && !blocked.contains(key(members.get(0), device))) {
                members.add(device);
                return entry.getKey();
            }
        }
        String name = "ch" + (++nextId);
        channels.put(name, new ArrayList<>(List.of(device)));
        return name;
    }

    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }
}
