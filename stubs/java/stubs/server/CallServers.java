// Starts the replacement call server and signalling server on 127.0.0.1 and points the Remote Config
// stand-in at them, in the form the app reads (Base64, each character after a filler one).
package stubs.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Base64;

public class CallServers {
    public final SignallingServer signalling;
    public final CallServer calls;

    private CallServers() throws IOException {
        signalling = new SignallingServer(freePort());
        calls = new CallServer(0, "local-agora-app", "http://127.0.0.1:" + signalling.port(), "stun:127.0.0.1:3478");
        String base = "http://127.0.0.1:" + calls.port() + "/";
        System.setProperty("firebase.remoteconfig.live_string_admin_app", hide(base + "app_services.php"));
        System.setProperty("firebase.remoteconfig.live_web_admin_newv2", hide(base));
    }

    /** Also has Retrofit, when first loaded here, answer on the main thread as it does on a device (Dalvik). */
    public static CallServers start() throws IOException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return new CallServers();
    }

    public void stop() {
        calls.stop();
        signalling.stop();
    }

    private static String hide(String value) {
        StringBuilder hidden = new StringBuilder();
        for (char c : Base64.getEncoder().encodeToString(value.getBytes()).toCharArray()) {
            hidden.append('x').append(c);
        }
        return hidden.toString();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
