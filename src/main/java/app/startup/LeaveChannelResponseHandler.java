package app.startup;

import android.util.Log;

import com.example.livevideoaudiocall.lvc_activity.VideoCallUsingAgoraActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.prefs.CallConfig;

/**
 * Response handler that clears the channel name for VideoCallUsingAgoraActivity.
 */
public class LeaveChannelResponseHandler extends AsyncHttpResponseHandler {

    public final VideoCallUsingAgoraActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public LeaveChannelResponseHandler(VideoCallUsingAgoraActivity activity) {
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
        // Failure only logs, so the previous channelName stays in CallConfig.
        Log.e("onFailure: ", " " + statusCode);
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
        // The response body is never read. Any success status clears the channel.
        Log.e("onSuccess: ", " " + statusCode);
        // An empty string, not null, marks that there is no current channel.
        CallConfig.channelName = "";
    }
}
