package app.startup;

import android.util.Log;
import android.widget.Toast;

import com.example.livevideoaudiocall.lvc_activity.LiveAudioCallActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.CallConfig;

/**
 * Response handler that shows the server message for LiveAudioCallActivity.
 */
public class LiveAudioCallMessageHandler extends AsyncHttpResponseHandler {

    public final LiveAudioCallActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public LiveAudioCallMessageHandler(LiveAudioCallActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Event callback when call failure.
     *
     * @param statusCode
     * @param headers
     * @param responseBody
     * @param error
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure only logs the status code, so finishCall is not run.
        Log.e("onFailure", "Failurecode" + statusCode);
    }

    /**
     * Event callback when call success.
     *
     * @param statusCode
     * @param headers
     * @param responseBody
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // UTF-8 is always supported. If decoding still failed, the empty string would throw during
        // parsing below.
        String response = "";
        try {
            response = new String(responseBody, "UTF-8");
            Log.e("response", response);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing Message key throws here, so the toast and finishCall both happen only when
            // the server sends a message.
            CallConfig.message = jsonObject.getString("Message");
            Toast.makeText(activity, "" + CallConfig.message, Toast.LENGTH_LONG).show();
            activity.finishCall();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
