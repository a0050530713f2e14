/*
 * Handles the HTTP reply to the video call's channel request, keeping the result in the shared
 * static CallConfig fields. On success the body is decoded as UTF-8 JSON and its "success" string
 * chooses the path: "0" stores the server's Message, Title, BtnTitle and BtnUrl and finishes the
 * activity, while any other value stores app_id, channel_name and token before calling
 * VideoCallUsingAgoraActivity.initAndJoinChannel. HTTP failures and JSON errors end by finishing
 * the activity.
 */
package app.startup;

import android.util.Log;

import com.example.livevideoaudiocall.lvc_activity.VideoCallUsingAgoraActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.CallConfig;

/**
 * Response handler for the channel request of VideoCallUsingAgoraActivity.
 */
public class ChannelResponseHandler extends AsyncHttpResponseHandler {

    public final VideoCallUsingAgoraActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    public ChannelResponseHandler(VideoCallUsingAgoraActivity activity) {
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
        Log.e("onFailure", "Failurecode " + error.getMessage());
        // A failed request closes the call screen rather than leaving it waiting for a channel.
        activity.finish();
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
        // If decoding fails, the empty string makes new JSONObject throw, so the outer catch
        // finishes the activity.
        String response = "";
        try {
            response = new String(responseBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-string "success" key throws to the outer catch, which finishes the
            // activity.
            CallConfig.status = jsonObject.getString("success");

            // Fields are read in order, so a missing one stops the rest: with no "Title", Message
            // is updated but Title, BtnTitle and BtnUrl keep their earlier values.
            if (CallConfig.status.equals("0")) {
                try {
                    CallConfig.message = jsonObject.getString("Message");
                    CallConfig.title = jsonObject.getString("Title");
                    CallConfig.btnTitle = jsonObject.getString("BtnTitle");
                    CallConfig.btnUrl = jsonObject.getString("BtnUrl");

                    activity.finish();
                } catch (JSONException e) {
                    activity.finish();
                }

            } else {
                try {
                    CallConfig.appId = jsonObject.getString("app_id");
                    // Read only so that a missing field fails the response
                    jsonObject.getString("ID");
                    CallConfig.channelName = jsonObject.getString("channel_name");
                    jsonObject.getString("is_requested");
                    jsonObject.getString("is_connected");
                    CallConfig.token = jsonObject.getString("token");
                    // Called only after appId, channelName and token are all stored.
                    VideoCallUsingAgoraActivity.initAndJoinChannel(activity);
                } catch (JSONException e) {
                    // A reply missing any field counts as a refusal, so status no longer reads as
                    // success.
                    CallConfig.status = "0";
                    activity.finish();
                }
            }
            Log.e("onSuccess: ", CallConfig.appId);
            Log.e("onSuccess: ", CallConfig.channelName);
            Log.e("onSuccess: ", CallConfig.status);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
