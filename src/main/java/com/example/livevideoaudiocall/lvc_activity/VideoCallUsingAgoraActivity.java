/*
 * Runs a one-to-one video call on the Agora RTC SDK and sends leave, report and block requests to
 * a call server. onCreate binds the views, shows the user's own name, age and country from stored
 * preferences, and sends a getChannel GET whose handler receives this activity. initAndJoinChannel
 * builds the engine, attaches the local preview and joins the channel named by the static
 * CallConfig fields, which every request here also reads. The engine's handler adds the remote
 * renderer and starts the duration timer when remote video first decodes, and resets the screen
 * when the remote user goes offline. Back, hang-up and the back icon all run leaveCall, which
 * notifies the server, drops both renderers, leaves the channel and ends in resetCallScreen, which
 * stops the timer and passes an Intent to AdManager.showEndCallAd.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.prefs.CallConfig;
import app.startup.BlockUserResponseHandler;
import app.startup.CallDurationTimer;
import app.startup.ChannelResponseHandler;
import app.startup.LeaveChannelResponseHandler;

import com.calling.livevideocall.randomvideocall.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallUsingAgoraActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout callConnectingLayout;
    public RelativeLayout callConnectedLayout;
    public RelativeLayout remoteVideoLayout;
    public FrameLayout localVideoLayout;
    public ImageView muteVoiceButton;
    public TextView callDurationText;
    public TextView userNameText;
    public TextView userAgeText;
    public TextView userLocationText;


    /**
     * Null until initAndJoinChannel creates it; leaveCall, the camera switch and onDestroy check
     * for null before using it.
     */
    public RtcEngine rtcEngine;
    public int callMinutes;
    public int callSeconds = -1;
    /**
     * Tracks whether the local audio stream is muted; it is flipped only after
     * muteLocalAudioStream returns, so the flag and the icon follow the engine call.
     */
    public boolean muted;
    /**
     * Set by leaveCall so that onDestroy does not call leaveChannel a second time.
     */
    public boolean leftChannel = false;

    public LinearLayout reportDialogLayout;
    public TextView inappropriateBehaveButton;
    public TextView pornographicBehaveButton;
    public TextView languageViolenceButton;
    public TextView otherIssueButton;

    public String selectedReason;
    public SurfaceView localSurfaceView;
    public SurfaceView remoteSurfaceView;
    public CountDownTimer callTimer;
    public int callHours;

    /**
     * These defaults are replaced in onCreate by whatever the preference store returns, which may
     * be null.
     */
    public String userName = "Unknown";
    public Integer userAge = 18;
    public String userLocation = "";

    /**
     * Both callbacks touch views, so each wraps its work in runOnUiThread rather than changing the
     * layout on the thread that delivers the callback.
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    VideoCallUsingAgoraActivity activity = VideoCallUsingAgoraActivity.this;
                    int childCount = activity.remoteVideoLayout.getChildCount();
                    View existingView = null;
                    // Renderers are tagged with their uid, so this scan finds one already made for
                    // the same remote user; if several match, the last one wins.
                    for (int index = 0; index < childCount; index++) {
                        View child = activity.remoteVideoLayout.getChildAt(index);
                        if (child.getTag() instanceof Integer && ((Integer) child.getTag()).intValue() == uid) {
                            existingView = child;
                        }
                    }
                    // Only create a renderer if this uid has none yet
                    if (existingView == null) {
                        // The new surface becomes the single remoteSurfaceView that onUserOffline
                        // and leaveCall later remove.
                        activity.remoteSurfaceView = RtcEngine.CreateRendererView(activity.getBaseContext());
                        activity.remoteVideoLayout.addView(activity.remoteSurfaceView);
                        // RENDER_MODE_HIDDEN scales the video to fill the view and crops what
                        // overflows.
                        activity.rtcEngine.setupRemoteVideo(new VideoCanvas(activity.remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                        // The tag is set after setup so the scan above can match this uid on a
                        // later callback.
                        activity.remoteSurfaceView.setTag(Integer.valueOf(uid));
                    }
                    VideoCallUsingAgoraActivity.this.callConnectingLayout.setVisibility(View.GONE);
                    VideoCallUsingAgoraActivity.this.callConnectedLayout.setVisibility(View.VISIBLE);
                    VideoCallUsingAgoraActivity.this.localVideoLayout.setVisibility(View.VISIBLE);
                    VideoCallUsingAgoraActivity videoCallUsingAgoraActivity = VideoCallUsingAgoraActivity.this;
                    // A duration of Long.MAX_VALUE with a 1000 ms interval makes the timer tick
                    // once a second until resetCallScreen or onDestroy cancels it.
                    videoCallUsingAgoraActivity.callTimer = new CallDurationTimer(videoCallUsingAgoraActivity, Long.MAX_VALUE, 1000);
                    VideoCallUsingAgoraActivity.this.callTimer.start();
                }
            });
        }

        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Removes only the stored remote surface, whatever uid went offline, then
                    // returns the screen to the connecting state.
                    if (VideoCallUsingAgoraActivity.this.remoteSurfaceView != null) {
                        VideoCallUsingAgoraActivity.this.remoteVideoLayout.removeView(VideoCallUsingAgoraActivity.this.remoteSurfaceView);
                    }
                    VideoCallUsingAgoraActivity.this.remoteSurfaceView = null;
                    VideoCallUsingAgoraActivity.this.resetCallScreen();
                }
            });
        }
    };

    /**
     * Static and given the activity explicitly, so it can be called with any instance. With no
     * network it only shows a toast and leaves the engine untouched. An existing engine is
     * destroyed first so create starts fresh, and a create failure is rethrown as a
     * RuntimeException.
     */
    public static void initAndJoinChannel(VideoCallUsingAgoraActivity videoCallUsingAgoraActivity) {
        if (AdManager.isNetworkAvailable(videoCallUsingAgoraActivity)) {
            if (videoCallUsingAgoraActivity.rtcEngine != null) {
                RtcEngine.destroy();
            }
            try {
                Log.e("app_id", "id :" + CallConfig.appId);
                videoCallUsingAgoraActivity.rtcEngine = RtcEngine.create(videoCallUsingAgoraActivity, CallConfig.appId, videoCallUsingAgoraActivity.rtcEventHandler);
            } catch (Exception e) {
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            videoCallUsingAgoraActivity.rtcEngine.enableVideo();
            // Encodes at 640x360 and 15 fps with orientation fixed to portrait.
            videoCallUsingAgoraActivity.rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            videoCallUsingAgoraActivity.localSurfaceView = RtcEngine.CreateRendererView(videoCallUsingAgoraActivity.getBaseContext());
            // Places the local preview surface above the remote video surface, so the small
            // preview is not hidden behind it.
            videoCallUsingAgoraActivity.localSurfaceView.setZOrderMediaOverlay(true);
            videoCallUsingAgoraActivity.localVideoLayout.addView(videoCallUsingAgoraActivity.localSurfaceView);
            // uid 0 in the canvas denotes the local user.
            videoCallUsingAgoraActivity.rtcEngine.setupLocalVideo(new VideoCanvas(videoCallUsingAgoraActivity.localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            // Joins with the token and channel name from CallConfig and uses uniqueId as the
            // string user account.
            videoCallUsingAgoraActivity.rtcEngine.joinChannelWithUserAccount(CallConfig.token, CallConfig.channelName, CallConfig.uniqueId);
            return;
        }
        Toast.makeText(videoCallUsingAgoraActivity, "Please Check your Internet Connection...", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the connecting layout again, hides the call views and cancels any timer. If ad config
     * exists, callCount is at least 1 and nextRateScreenIndex() returns 0, the Intent targets
     * CallEndedExperienceActivity with FINISH_SCREEN; otherwise an empty Intent carries ON_BACK.
     * With callCount 0, for example, the ON_BACK path is taken whatever the index is.
     */
    public void resetCallScreen() {
        this.callConnectingLayout.setVisibility(View.VISIBLE);
        this.callConnectedLayout.setVisibility(View.GONE);
        this.localVideoLayout.setVisibility(View.GONE);
        if (this.callTimer != null) {
            this.callTimer.cancel();
        }
        AdConfig adConfig = AdManager.config;
        if (adConfig != null && adConfig.callCount >= 1 && nextRateScreenIndex() == 0) {
            Intent intent = new Intent(this, CallEndedExperienceActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showEndCallAd(this, intent);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ON_BACK", true);
        AdManager.showEndCallAd(this, intent);
    }

    /**
     * POSTs the reason to baseUrl with method=report in the body. On success it reads "Message"
     * into CallConfig.message, toasts it and resets the screen; on failure it only logs the status
     * code and the screen stays as it is.
     */
    public void reportUser(String reason) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("method", "report");
        requestParams.put("unique_id", CallConfig.uniqueId);
        requestParams.put("channel", CallConfig.channelName);
        requestParams.put("reason", reason);
        asyncHttpClient.post(CallConfig.baseUrl, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = "";
                try {
                    // If decoding throws, response stays empty, the JSON parse below throws and is
                    // caught, so neither the toast nor the reset happens.
                    response = new String(responseBody, "UTF-8");
                    Log.e("response", response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    CallConfig.message = new JSONObject(response).getString("Message");
                    Toast.makeText(VideoCallUsingAgoraActivity.this, "" + CallConfig.message, Toast.LENGTH_LONG).show();
                    VideoCallUsingAgoraActivity.this.resetCallScreen();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure", "Failurecode" + statusCode);
            }
        });
    }

    /**
     * The leave request is asynchronous, so local teardown does not wait for the server reply.
     * Renderers are removed and references nulled before leaving the channel, and the nulled
     * fields make a second call skip the removals.
     */
    public void leaveCall() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("channel", CallConfig.channelName);
        asyncHttpClient.get(CallConfig.baseUrl + "?method=leave", requestParams, new LeaveChannelResponseHandler(this));
        if (this.localSurfaceView != null) {
            this.localVideoLayout.removeView(this.localSurfaceView);
        }
        this.localSurfaceView = null;
        if (this.remoteSurfaceView != null) {
            this.remoteVideoLayout.removeView(this.remoteSurfaceView);
        }
        this.remoteSurfaceView = null;
        if (this.rtcEngine != null) {
            this.rtcEngine.leaveChannel();
        }
        this.leftChannel = true;
        resetCallScreen();
    }

    /**
     * Does not call super, so back always goes through leaveCall instead of the default handling.
     */
    public void onBackPressed() {
        leaveCall();
    }

    /**
     * Dispatches on the id of the clicked view; ids with no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                leaveCall();
                return;
            case R.id.iv_block_user_btn:
                // Asks for confirmation before blocking; the dialog uses a transparent window
                // background so the layout's own shape shows.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.block_user_confirmation_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                TextView yesButton = dialog.findViewById(R.id.tv_yes);
                TextView noButton = dialog.findViewById(R.id.tv_no);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        VideoCallUsingAgoraActivity videoCallUsingAgoraActivity = VideoCallUsingAgoraActivity.this;
                        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("method", "block");
                        requestParams.put("unique_id", CallConfig.uniqueId);
                        requestParams.put("channel", CallConfig.channelName);
                        requestParams.put("reason", "");
                        // method=block is sent both in the query string and in the body, with an
                        // empty reason. The dialog is dismissed at once, and the reply goes to
                        // BlockUserResponseHandler.
                        asyncHttpClient.post(CallConfig.baseUrl + "?method=block", requestParams, new BlockUserResponseHandler(videoCallUsingAgoraActivity));
                        dialog.dismiss();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                return;
            case R.id.iv_cut_call_btn:
                leaveCall();
                return;
            case R.id.iv_mute_voice_btn:
                // Any exception from the engine, including a null engine before the channel is
                // joined, is caught here and leaves muted and the icon unchanged.
                try {
                    boolean z = !this.muted;
                    this.rtcEngine.muteLocalAudioStream(z);
                    this.muted = z;
                    ImageView imageView = this.muteVoiceButton;
                    // While muted the icon shows ic_mute_off; otherwise it shows ic_mute.
                    int i = this.muted ? R.drawable.ic_mute_off : R.drawable.ic_mute;
                    imageView.setImageResource(i);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.iv_report_user_btn:
                // The report button toggles the reason panel, and a tap on the main layout below
                // only closes it.
                if (this.reportDialogLayout.getVisibility() == View.VISIBLE) {
                    this.reportDialogLayout.setVisibility(View.GONE);
                    return;
                } else {
                    this.reportDialogLayout.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.iv_switch_camera_btn:
                if (this.rtcEngine != null) {
                    this.rtcEngine.switchCamera();
                    return;
                }
                return;
            case R.id.main_rl:
                if (this.reportDialogLayout.getVisibility() == View.VISIBLE) {
                    this.reportDialogLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.tv_inappropriate_behave_item_button:
                // Each reason button sends its own visible label as the reason, so changing the
                // label text changes what the server receives.
                this.selectedReason = this.inappropriateBehaveButton.getText().toString();
                reportUser(this.selectedReason);
                return;
            case R.id.tv_language_violence_item_button:
                this.selectedReason = this.languageViolenceButton.getText().toString();
                reportUser(this.selectedReason);
                return;
            case R.id.tv_other_issue_item_button:
                this.selectedReason = this.otherIssueButton.getText().toString();
                reportUser(this.selectedReason);
                return;
            case R.id.tv_pornographic_behave_item_button:
                this.selectedReason = this.pornographicBehaveButton.getText().toString();
                reportUser(this.selectedReason);
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE blocks screenshots and display on non-secure screens, and keep-screen-on
        // stops the display sleeping during the call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_call_using_agora);
        RelativeLayout mainLayout = findViewById(R.id.main_rl);
        this.callConnectingLayout = (RelativeLayout) findViewById(R.id.call_connecting_rl);
        ImageView backButton = findViewById(R.id.iv_back);
        this.callConnectedLayout = (RelativeLayout) findViewById(R.id.call_connected_rl);
        this.remoteVideoLayout = (RelativeLayout) findViewById(R.id.remote_video_rl);
        this.localVideoLayout = (FrameLayout) findViewById(R.id.local_video_rl);
        ImageView blockUserButton = findViewById(R.id.iv_block_user_btn);
        ImageView reportUserButton = findViewById(R.id.iv_report_user_btn);
        this.callDurationText = (TextView) findViewById(R.id.tv_call_current_duration);
        this.userNameText = (TextView) findViewById(R.id.tv_user_name);
        this.userAgeText = (TextView) findViewById(R.id.tv_user_age);
        this.userLocationText = (TextView) findViewById(R.id.tv_user_location);
        this.muteVoiceButton = (ImageView) findViewById(R.id.iv_mute_voice_btn);
        ImageView cutCallButton = findViewById(R.id.iv_cut_call_btn);
        ImageView switchCameraButton = findViewById(R.id.iv_switch_camera_btn);
        this.reportDialogLayout = (LinearLayout) findViewById(R.id.report_dialog_ll);
        this.inappropriateBehaveButton = (TextView) findViewById(R.id.tv_inappropriate_behave_item_button);
        this.pornographicBehaveButton = (TextView) findViewById(R.id.tv_pornographic_behave_item_button);
        this.languageViolenceButton = (TextView) findViewById(R.id.tv_language_violence_item_button);
        this.otherIssueButton = (TextView) findViewById(R.id.tv_other_issue_item_button);
        // The name, age and country come from the preference store, and each is shown only when
        // non-null, so the layout text stays for any missing value.
        this.userName = preferenceStore.getString(userNameKey);
        this.userAge = preferenceStore.getInt(userAgeKey);
        this.userLocation = preferenceStore.getString(userCountryKey);
        if (this.userName != null) {
            this.userNameText.setText(this.userName);
        }
        if (this.userAge != null) {
            this.userAgeText.setText(String.valueOf(this.userAge));
        }
        if (this.userLocation != null) {
            this.userLocationText.setText(this.userLocation);
        }
        // Called before baseUrl is read below so the getChannel request uses the URL this method
        // sets.
        CallConfig.useAgoraBaseUrl();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // The 30 second timeout applies only to this getChannel client; the other requests use the
        // library default.
        asyncHttpClient.setTimeout(30000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("unique_id", CallConfig.uniqueId);
        requestParams.put("bundle_id", getPackageName());
        requestParams.put("app_version", "1.1");
        // The channel details come back through ChannelResponseHandler, which receives this
        // activity.
        asyncHttpClient.get(CallConfig.baseUrl + "?method=getChannel", requestParams, new ChannelResponseHandler(this));
    }

    /**
     * Cancels the timer, leaves the channel only if leaveCall has not already done so, then
     * releases the engine with the static RtcEngine.destroy.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.callTimer != null) {
            this.callTimer.cancel();
        }
        if (!this.leftChannel) {
            if (this.rtcEngine != null) {
                this.rtcEngine.leaveChannel();
            }
        }
        if (this.rtcEngine != null) {
            RtcEngine.destroy();
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void setTurnScreenOn(boolean turnScreenOn) {
        super.setTurnScreenOn(turnScreenOn);
    }
}
