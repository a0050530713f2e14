/*
 * Handles the server's reply to a block request. On success it decodes the body as UTF-8 JSON,
 * stores its "Message" field in CallConfig, shows it as a long toast and then ends the call
 * through the activity. On failure it only logs the status code.
 */
package app.videocall;

import android.util.Log;
import android.widget.Toast;

import app.prefs.CallConfig;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockResponseHandler extends AsyncHttpResponseHandler {

    private final VideoCallUsingWebrtcActivity activity;

    public BlockResponseHandler(VideoCallUsingWebrtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] responsebytes, Throwable error) {
        Log.e("onFailure", "Failurecode" + statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] header, byte[] responsebytes) {
        String Response = "";
        try {
            // Java guarantees a UTF-8 charset, so this catch is not expected to run.
            Response = new String(responsebytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(Response);
            CallConfig.message = jsonObject.getString("Message");
            Toast.makeText(activity, CallConfig.message + "", Toast.LENGTH_LONG).show();
            // exitCall is reached only after parsing succeeds. Any JSONException, including a
            // missing "Message" key, skips both the toast and the exit, and the call stays open.
            activity.exitCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
