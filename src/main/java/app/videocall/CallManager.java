package app.videocall;

import android.util.Log;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

/**
 * Signalling of one WebRTC call over socket.io: the room, this device, the socket and the call's
 * state. getInstance() answers the call whose work the thread runs (its socket's events, and the
 * threads started from them), else the process's current call; stop() ends it, so the next call
 * starts clean.
 */
public class CallManager {
    public interface CallEventHandler {
        void handleOffer(JSONObject data);

        void setRemoteDescription(JSONObject data);

        void handleIceCandidate(JSONObject data);

        void tryToStart();
    }

    public static final String[] EVENTS = {"created", "full", "join", "joined", "log", "bye", "nouserfound", "message"};
    static final InheritableThreadLocal<CallManager> current = new InheritableThreadLocal<>();
    public static CallManager instance;

    public static String deviceId = "";
    public static String roomId = "";
    public static String signaling = "";

    public Socket socket;
    public TrustManager[] trustManagers;
    public boolean isInitiator;
    public boolean isStarted;
    public boolean isChannelReady;
    public boolean isCaller;

    public static CallManager getInstance() {
        CallManager callManager = current.get();
        if (callManager != null) {
            return callManager;
        }
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /** Asks the server to create or join the room; this call's events run as this call. */
    public void joinRoom(String room) {
        final CallManager callManager = this;
        for (String event : EVENTS) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    current.set(callManager);
                }
            });
        }
        Log.d("SignallingClient", "create or join " + room);
        socket.emit("create or join", room);
    }

    public void sendMessage(Object message) {
        socket.emit("message", message);
    }

    public void sendLocalDescription(SessionDescription sessionDescription) {
        sendDescription(sessionDescription);
    }

    public void sendDescription(SessionDescription sessionDescription) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", sessionDescription.type.canonicalForm());
            object.put("sdp", sessionDescription.description);
            object.put("device_id", deviceId);
            sendMessage(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Says bye to the room, closes the socket and leaves a clean state for the next call. */
    public void stop() {
        if (socket != null) {
            socket.emit("bye", roomId);
            socket.disconnect();
            socket.off();
            socket = null;
        }
        isInitiator = false;
        isStarted = false;
        isChannelReady = false;
        if (instance == this) {
            instance = null;
        }
    }
}
