/*
 * Default SdpObserver whose four callbacks only log. Created descriptions and set successes go to
 * debug level, create and set failures to error level. Nothing is retried or signalled on failure;
 * the error string only reaches the log.
 */
package app.videocall;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * SdpObserver that logs each step under its tag; subclasses act on the created description.
 */
public class BaseSdpObserver implements SdpObserver {
    public final String tag;

    public BaseSdpObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(tag, "onCreateSuccess: " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(tag, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(tag, "onCreateFailure: " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(tag, "onSetFailure: " + error);
    }
}
