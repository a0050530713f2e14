// Replacement for the WebRTC signalling server: socket.io (netty-socketio, engine.io protocol 3) on
// 127.0.0.1. "create or join" puts a client in a room of two (created, join + joined, full); message and
// bye go to the other member of the sender's rooms; a member that drops says bye.
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

public class SignallingServer {
    private final SocketIOServer server;

    public SignallingServer(int port) {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        server = new SocketIOServer(configuration);
        server.addEventListener("create or join", String.class, (client, room, ack) -> {
            int members = server.getRoomOperations(room).getClients().size();
            if (members == 0) {
                client.joinRoom(room);
                client.sendEvent("created", room);
            } else if (members == 1) {
                server.getRoomOperations(room).sendEvent("join", room);
                client.joinRoom(room);
                client.sendEvent("joined", room);
            } else {
                client.sendEvent("full", room);
            }
        });
        server.addEventListener("message", Object.class, (client, message, ack) -> relay(client, "message", message));
        server.addEventListener("bye", String.class, (client, room, ack) -> relay(client, "bye", room));
        server.addDisconnectListener(client -> relay(client, "bye", "disconnected"));
        server.start();
    }

    private void relay(SocketIOClient client, String event, Object data) {
        for (String room : client.getAllRooms()) {
            if (!room.isEmpty()) {
                server.getRoomOperations(room).sendEvent(event, client, data);
            }
        }
    }

    public int port() {
        return server.getConfiguration().getPort();
    }

    public void stop() {
        server.stop();
    }
}
