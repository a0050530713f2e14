/*
 * Click handler that asks the server to block the current peer. It posts a "block" request to
 * app_services.php with CallManager's device id and room id, passes the reply to
 * BlockResponseHandler, and does not wait for the answer.
 */
package app.videocall;

import android.app.Dialog;
import android.view.View;

import app.prefs.CallConfig;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class BlockUserClickListener implements View.OnClickListener {

    private final VideoCallUsingWebrtcActivity activity;
    private final Dialog dialog;

    public BlockUserClickListener(VideoCallUsingWebrtcActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "block");
        params.put("unique_id", CallManager.deviceId);
        params.put("channel", CallManager.roomId);
        params.put("reason", "");
        client.post(CallConfig.baseUrl + "app_services.php", params, new BlockResponseHandler(activity));
        // The dialog closes as soon as the asynchronous post is queued, before the server answers.
        // A null dialog is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
