// Replacement for the WebRTC signalling server: socket.io (netty-socketio, engine.io protocol 3) on
// 127.0.0.1. "create or join" puts a client in a room of two (created, join + joined, full); message and
// bye go to the other member of the sender's room; a member that drops says bye.
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignallingServer {
    private final SocketIOServer server;
    /** Each client's room, kept here too: a drop may be handled before the client's last events. */
    private final Map<UUID, String> rooms = new ConcurrentHashMap<>();

    public SignallingServer(int port) {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        server = new SocketIOServer(configuration);
        server.addEventListener("create or join", String.class, (client, room, ack) -> join(client, room));
        server.addEventListener("message", Object.class, (client, message, ack) -> relay(client, "message", message));
        server.addEventListener("bye", String.class, (client, room, ack) -> relay(client, "bye", room));
        server.addDisconnectListener(client -> {
            relay(client, "bye", "disconnected");
            rooms.remove(client.getSessionId());
        });
        server.start();
    }

    private synchronized void join(SocketIOClient client, String room) {
        int members = server.getRoomOperations(room).getClients().size();
        if (members == 0) {
            client.joinRoom(room);
            rooms.put(client.getSessionId(), room);
            client.sendEvent("created", room);
        } else if (members == 1) {
            server.getRoomOperations(room).sendEvent("join", room);
            client.joinRoom(room);
            rooms.put(client.getSessionId(), room);
            client.sendEvent("joined", room);
        } else {
            client.sendEvent("full", room);
        }
    }

    private void relay(SocketIOClient client, String event, Object data) {
        String room = rooms.get(client.getSessionId());
        if (room != null) {
            server.getRoomOperations(room).sendEvent(event, client, data);
        }
    }

    public int port() {
        return server.getConfiguration().getPort();
    }

    public void stop() {
        server.stop();
    }
}
