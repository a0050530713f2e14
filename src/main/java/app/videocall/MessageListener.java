/*
 * Socket events arrive off the main thread, so each one is posted to the main looper before the
 * handler runs. While the posted task runs, the thread-local current call is set to this
 * listener's CallManager, so CallManager.getInstance() answers that call on the main thread too.
 * The finally block removes it again. String payloads other than "got user media" are dropped, and
 * JSON payloads are dispatched by their type.
 */
package app.videocall;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.socket.emitter.Emitter;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Hands the peer's "message" events to the call screen on the main thread: "got user media" starts
 * the call, then offer, answer and candidates.
 */
public final class MessageListener implements Emitter.Listener {
    public final CallManager webrtc;
    public final CallManager.CallEventHandler listener;

    public MessageListener(CallManager callManager, CallManager.CallEventHandler callEventHandler) {
        this.webrtc = callManager;
        this.listener = callEventHandler;
    }

    @Override
    public void call(final Object... args) {
        Log.e("SignallingClient", "message call() called with: args = [" + Arrays.toString(args) + "]");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CallManager.current.set(webrtc);
                try {
                    if (args[0] instanceof String) {
                        if (args[0].equals("got user media")) {
                            listener.tryToStart();
                        }
                        return;
                    }
                    JSONObject data = (JSONObject) args[0];
                    String type = data.optString("type");
                    if (type.equalsIgnoreCase("offer")) {
                        listener.handleOffer(data);
                    } else if (type.equalsIgnoreCase("answer") && webrtc.isStarted) {
                        listener.setRemoteDescription(data);
                    } else if (type.equalsIgnoreCase("candidate") && webrtc.isStarted) {
                        listener.handleIceCandidate(data);
                    }
                } finally {
                    CallManager.current.remove();
                }
            }
        });
    }
}
