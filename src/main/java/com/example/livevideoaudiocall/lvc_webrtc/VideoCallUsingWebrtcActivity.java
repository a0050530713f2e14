/*
 * Runs one WebRTC video call screen. onCreate sets flags, binds views, shows the stored name, age
 * and country, starts the video renderers, records the device id, and fetches ICE servers through
 * a shared Retrofit client whose reply goes to TurnServerCallback. createPeerConnection then
 * builds the connection from iceServers and the local tracks, and sends each local candidate over
 * the CallManager socket. Incoming signaling arrives through handleOffer, setRemoteDescription and
 * handleIceCandidate, while tryToStart posts StartOfferRunnable. The callEnded flag is checked by
 * the ICE disconnect handler, back press, destroy and the null-connection branch, so that the
 * teardown in hangUp followed by exitCall runs only once on those paths.
 */
package com.example.livevideoaudiocall.lvc_webrtc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calling.livevideocall.randomvideocall.R;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.prefs.CallConfig;
import app.videocall.BaseSdpObserver;
import app.videocall.BlockUserClickListener;
import app.videocall.CallManager;
import app.videocall.CallSession;
import app.videocall.DismissClickListener;
import app.videocall.HandleOfferRunnable;
import app.videocall.NoUserFoundRunnable;
import app.videocall.SignalingPeerObserver;
import app.videocall.StartOfferRunnable;
import app.videocall.TurnServerCallback;
import app.videocall.VideoTrackSinkRunnable;

import com.example.livevideoaudiocall.av_model.TurnServer;
import com.example.livevideoaudiocall.av_model.TurnServerPojo;
import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_activity.CallEndedExperienceActivity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoCallUsingWebrtcActivity extends BaseActivity implements View.OnClickListener, CallManager.CallEventHandler {
    public String reportReason;
    public boolean isActive;
    public LinearLayout reportDialogLayout;
    public TextView inappropriateBehaviourButton;
    public TextView pornographicBehaviourButton;
    public TextView languageViolenceButton;
    public TextView otherIssueButton;
    public SurfaceViewRenderer localVideoView;
    public SurfaceViewRenderer remoteVideoView;
    public EglBase eglBase;
    public PeerConnectionFactory peerConnectionFactory;
    public MediaConstraints audioConstraints;
    public MediaConstraints videoConstraints;
    public VideoCapturer videoCapturer;
    public VideoTrack localVideoTrack;
    public AudioTrack localAudioTrack;
    public AudioSource audioSource;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoSource videoSource;
    public TextView userNameText;
    public TextView userAgeText;
    public TextView userLocationText;
    public TextView callDurationText;
    public ImageView muteButton;
    public RelativeLayout callConnectingLayout;
    public RelativeLayout callConnectedLayout;
    public PeerConnection peerConnection;
    public AudioManager audioManager;
    public List<PeerConnection.IceServer> iceServers;
    public List<TurnServerPojo.IceServerList> iceServerList;

    public String userName;
    public Integer userAge;
    public String userLocation;

    /**
     * callMinutes, callHours and callSeconds hold the displayed call duration; callSeconds starts
     * at -1, the same value handleIceCandidate restores whenever it resets the duration text to
     * 00:00.
     */
    public int callMinutes;
    public int callHours;
    public final static int DEFAULT_VALUE = 0;
    public int callSeconds;
    /**
     * Cancelled and cleared in exitCall, so an ended call leaves no running timer behind.
     */
    public CountDownTimer callTimer;
    /**
     * NoUserFoundRunnable, scheduled 8000 ms after each offer by handleOffer and cancelled by
     * onAddStream or exitCall.
     */
    public Runnable timeoutRunnable;
    public Handler timeoutHandler;
    /**
     * Set first thing in hangUp; callers that check it skip a second teardown.
     */
    public boolean callEnded;

    /**
     * These defaults apply only until onCreate replaces them with stored preference values.
     */
    public VideoCallUsingWebrtcActivity() {
        iceServers = new ArrayList<>();
        userName = "Unknown";
        userAge = 18;
        userLocation = "";

        callSeconds = -1;
        callEnded = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // FLAG_SECURE stops screenshots and screen recording of the call window. KEEP_SCREEN_ON
        // keeps the display awake for the length of the call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_videocall_webrtc);

        RelativeLayout mainLayout = findViewById(R.id.main_rl);
        callConnectingLayout = findViewById(R.id.call_connecting_rl);
        ImageView backButton = findViewById(R.id.iv_back);
        callConnectedLayout = findViewById(R.id.call_connected_rl);
        remoteVideoView = findViewById(R.id.remote_video_view);
        localVideoView = findViewById(R.id.local_video_view);
        ImageView blockUserButton = findViewById(R.id.iv_block_user_btn);
        ImageView showReportButton = findViewById(R.id.iv_report_user_btn);
        callDurationText = findViewById(R.id.tv_call_current_duration);
        userNameText = findViewById(R.id.tv_user_name);
        userAgeText = findViewById(R.id.tv_user_age);
        userLocationText = findViewById(R.id.tv_user_location);

        muteButton = findViewById(R.id.iv_mute_voice_btn);
        ImageView hangupButton = findViewById(R.id.iv_cut_call_btn);
        ImageView switchCameraButton = findViewById(R.id.iv_switch_camera_btn);
        reportDialogLayout = findViewById(R.id.report_dialog_ll);
        inappropriateBehaviourButton = findViewById(R.id.tv_inappropriate_behave_item_button);
        pornographicBehaviourButton = findViewById(R.id.tv_pornographic_behave_item_button);
        languageViolenceButton = findViewById(R.id.tv_language_violence_item_button);
        otherIssueButton = findViewById(R.id.tv_other_issue_item_button);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The mute button icon follows the speakerphone state: ic_mute while the speaker is on,
        // ic_mute_off while it is off. enableSpeakerphone and the mute case in onClick use the
        // same convention.
        if (audioManager.isSpeakerphoneOn()) {
            muteButton.setImageResource(R.drawable.ic_mute);
        } else {
            muteButton.setImageResource(R.drawable.ic_mute_off);
        }

        // Stored values replace the constructor defaults. When a value is null, the null checks
        // below leave the layout's own text in place.
        userName = preferenceStore.getString(userNameKey);
        userAge = preferenceStore.getInt(userAgeKey);
        userLocation = preferenceStore.getString(userCountryKey);

        if (userName != null) {
            userNameText.setText(userName);
        }
        if (userAge != null) {
            userAgeText.setText(String.valueOf(userAge));
        }
        if (userLocation != null) {
            userLocationText.setText(userLocation);
        }
        // The base URL is chosen before the Retrofit builder reads CallConfig.baseUrl. An existing
        // session client is reused, so the URL chosen here only takes effect when that client is
        // first built.
        CallConfig.useWebBaseUrl();
        // With no Looper argument the Handler binds to the calling thread's looper, which is the
        // main thread inside onCreate, so the timeout runnable runs on the UI thread.
        timeoutHandler = new Handler();
        timeoutRunnable = new NoUserFoundRunnable(this);
        // Both renderers must be initialized with the EGL context before any video track can draw
        // into them.
        initRenderers();
        // get device id
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device_id == null) {
            device_id = "Device Issue";
        }
        // The device id is stored statically on CallManager. It is sent with every outgoing ICE
        // candidate, with reports and with the ICE server request.
        CallManager.deviceId = device_id;
        // The CallSession singleton and its Retrofit client are created lazily, once per process,
        // and later calls reuse them.
        if (CallSession.instance == null) {
            CallSession.instance = new CallSession();
        }
        CallSession callSession = CallSession.instance;
        if (callSession.retrofit == null) {
            callSession.retrofit = new Retrofit.Builder()
                    .baseUrl(CallConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        // The request runs asynchronously with the device id as its argument. Its result is
        // delivered to TurnServerCallback, which is given this activity.
        callSession.retrofit.create(TurnServer.class).getIceCandidates(CallManager.deviceId).enqueue(new TurnServerCallback(this));
    }

    /**
     * Dereferences peerConnectionFactory, localAudioTrack and localVideoTrack, so all three must
     * be assigned before this is called. TCP candidates are disabled. MAXBUNDLE carries all media
     * over one transport, RTCP is required to share the RTP port, gathering keeps running after
     * network changes, and the DTLS certificate uses ECDSA.
     */
    public final void createPeerConnection() {
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        config.keyType = PeerConnection.KeyType.ECDSA;

        peerConnection = peerConnectionFactory.createPeerConnection(config, new SignalingPeerObserver("localPeerCreation") {
            @Override
            public void onAddStream(MediaStream mediaStream) {
                AdManager.logDebug(tag, "onAddStream() called with: mediaStream = [" + mediaStream + "]");
                // Remote media has arrived, so the pending no-user timeout is cancelled before it
                // can fire.
                if (timeoutHandler != null && timeoutRunnable != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
                // Only the first video track is rendered. get(0) throws on a stream that carries
                // no video track.
                VideoTrack videoTrack = mediaStream.videoTracks.get(0);
                // The observer is called on a WebRTC thread, so attaching the track to a view is
                // posted to the UI thread.
                VideoCallUsingWebrtcActivity.this.runOnUiThread(new VideoTrackSinkRunnable(VideoCallUsingWebrtcActivity.this, videoTrack));
            }

            @Override
            public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
                Log.e("CallWebrtcActivity", "onConnectionChange: " + newState.toString());
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                AdManager.logDebug(tag, "onIceCandidate() called with: iceCandidate = [" + iceCandidate + "]");
                CallManager callManager = CallManager.getInstance();
                try {
                    // The keys written here (label = sdpMLineIndex, id = sdpMid, candidate = sdp)
                    // are the same keys handleIceCandidate reads on the receiving side. Any
                    // failure, including a JSON error or a null socket, is caught and only
                    // printed, so that candidate is lost.
                    JSONObject object = new JSONObject();
                    object.put("type", "candidate");
                    object.put("label", iceCandidate.sdpMLineIndex);
                    object.put("id", iceCandidate.sdpMid);
                    object.put("candidate", iceCandidate.sdp);
                    object.put("nikename", "");
                    object.put("device_id", CallManager.deviceId);
                    callManager.socket.emit("message", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidateArr) {
                AdManager.logDebug(tag, "onIceCandidatesRemoved() called with: iceCandidates = [" + iceCandidateArr + "]");
                Log.e("CallWebrtcActivity", "onIceCandidatesRemoved: Candidate removed");
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                AdManager.logDebug(tag, "onIceConnectionChange() called with: iceConnectionState = [" + iceConnectionState + "]");
                Log.e("CallWebrtcActivity", "onIceConnectionChange: " + iceConnectionState.toString());
                // The enum is matched by its name string, so only DISCONNECTED ends the call here;
                // FAILED and CLOSED only log.
                if (iceConnectionState.toString().equals("DISCONNECTED")) {
                    VideoCallUsingWebrtcActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the UI thread, so a hang-up the user has already done is
                            // not repeated when the connection then drops.
                            if (!callEnded) {
                                hangUp();
                            }
                        }
                    });
                }
            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
                AdManager.logDebug(tag, "onRemoveStream() called with: mediaStream = [" + mediaStream + "]");
                Log.e("CallWebrtcActivity", "onRemoveStream: Removed");
            }

            @Override
            public void onTrack(RtpTransceiver rtpTransceiver) {
                Log.e("CallWebrtcActivity", "onTrack: " + rtpTransceiver.isStopped());
            }
        });

        // Both local tracks are sent to the peer in a single local stream with the id "102".
        MediaStream mediaStream = peerConnectionFactory.createLocalMediaStream("102");
        mediaStream.addTrack(localAudioTrack);
        mediaStream.addTrack(localVideoTrack);
        peerConnection.addStream(mediaStream);
    }

    /**
     * Does nothing if audioManager is null. MODE_IN_COMMUNICATION is set before routing audio to
     * the speaker, and the icon switches to ic_mute.
     */
    public final void enableSpeakerphone() {
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            muteButton.setImageResource(R.drawable.ic_mute);
        }
    }

    /**
     * Sends a GET to app_services.php with method=report, the device id as unique_id, the current
     * room as channel and the tapped option's text as the reason. On failure the status code is
     * only logged and the call carries on.
     */
    public void reportUser(String reason) {
        String method = "report";
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("method", method);
        requestParams.put("unique_id", CallManager.deviceId);
        requestParams.put("channel", CallManager.roomId);
        requestParams.put("reason", reason);
        client.get(CallConfig.baseUrl + "app_services.php", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure", "Failurecode" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                final String response;
                try {
                    response = new String(responseBody, "UTF-8");
                    Log.e("response", response);
                    try {
                        // The server's "Message" value is shown in a toast and the screen leaves
                        // through exitCall. A missing key throws JSONException, so neither the
                        // toast nor the exit happens. Only exitCall runs here, so callEnded stays
                        // false and onDestroy will still call hangUp.
                        JSONObject jsonObject = new JSONObject(response);
                        String message_key = "Message";
                        CallConfig.message = jsonObject.getString(message_key);
                        Toast.makeText(VideoCallUsingWebrtcActivity.this, "" + CallConfig.message, Toast.LENGTH_LONG).show();
                        exitCall();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }


    /**
     * Puts the screen back into its connecting state, then stops the no-user timeout and the
     * duration timer. After that, AdManager.showEndCallAd receives one of two intents.
     */
    public final void exitCall() {
        callConnectingLayout.setVisibility(View.VISIBLE);
        callConnectedLayout.setVisibility(View.GONE);
        localVideoView.setVisibility(View.GONE);
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        AdConfig adConfig = AdManager.config;
        // The experience screen follows the ad only when callCount is at least 1 and
        // nextRateScreenIndex() returns 0. The return keeps a second ad from being shown.
        if (adConfig != null && adConfig.callCount >= 1 && nextRateScreenIndex() == 0) {
            Intent intent = new Intent(this, CallEndedExperienceActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showEndCallAd(this, intent);
            return;
        }
        // The fallback intent names no target activity and carries only the ON_BACK extra.
        Intent intent1 = new Intent();
        intent1.putExtra("ON_BACK", true);
        AdManager.showEndCallAd(this, intent1);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // A tap on the main layout only closes the report panel when it is open. The report button
        // toggles that panel.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.main_rl:
                if (reportDialogLayout.getVisibility() == View.VISIBLE) {
                    reportDialogLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_switch_camera_btn:
                // switchCamera is given no completion handler, so a failed switch goes unreported.
                if (videoCapturer != null && videoCapturer instanceof CameraVideoCapturer) {
                    ((CameraVideoCapturer) videoCapturer).switchCamera(null);
                }
                break;
            case R.id.iv_mute_voice_btn:
                try {
                    // Despite its name, this button toggles the speakerphone. Turning it off
                    // returns the audio mode to MODE_NORMAL and shows ic_mute_off; turning it on
                    // goes through enableSpeakerphone.
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(false);
                        muteButton.setImageResource(R.drawable.ic_mute_off);

                    } else {
                        enableSpeakerphone();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_report_user_btn:
                if (reportDialogLayout.getVisibility() == View.VISIBLE) {
                    reportDialogLayout.setVisibility(View.GONE);
                } else {
                    reportDialogLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_inappropriate_behave_item_button:
                // Each reason button sends its own displayed text as the reason, so the server
                // receives whatever that label reads.
                reportReason = inappropriateBehaviourButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_pornographic_behave_item_button:
                reportReason = pornographicBehaviourButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_language_violence_item_button:
                reportReason = languageViolenceButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_other_issue_item_button:
                reportReason = otherIssueButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.iv_block_user_btn:
                // Yes and No in the confirmation dialog get listeners that hold both this activity
                // and the dialog. The dialog background is transparent so only the custom layout
                // shows.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.block_user_confirmation_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView yesButton = dialog.findViewById(R.id.tv_yes);
                TextView noButton = dialog.findViewById(R.id.tv_no);

                yesButton.setOnClickListener(new BlockUserClickListener(this, dialog));
                noButton.setOnClickListener(new DismissClickListener(this, dialog));
                break;
            case R.id.iv_cut_call_btn:
                // The leave request is asynchronous, so hangUp tears the call down before the
                // server replies. This path calls hangUp without checking callEnded.
                sendLeaveRequest();
                hangUp();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET to app_services.php with method=leave for the current room. CallManager.roomId
     * is cleared to an empty string only on success; on failure the old room id is kept.
     */
    public void sendLeaveRequest() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("method", "leave");
        requestParams.put("channel", CallManager.roomId);
        client.get(CallConfig.baseUrl + "app_services.php", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure: ", " " + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("onSuccess: ", " " + statusCode);
                try {
                    final String response = new String(responseBody, "UTF-8");
                    Log.e("response", response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                CallManager.roomId = "";

            }
        });
    }

    /**
     * Creates one EglBase whose context both renderers share. The local view is set as a media
     * overlay so its surface draws above the overlapping remote surface.
     */
    public final void initRenderers() {
        eglBase = EglBase.create();
        localVideoView.init(eglBase.getEglBaseContext(), null);
        remoteVideoView.init(eglBase.getEglBaseContext(), null);
        localVideoView.setZOrderMediaOverlay(true);
    }

    public void setRemoteDescription(JSONObject data) {
        try {
            // The type is lowercased because fromCanonicalForm expects "offer", "answer" or
            // "pranswer"; for example "ANSWER" becomes "answer" and maps to Type.ANSWER. Only
            // JSONException is caught, so a null peerConnection throws to the caller.
            peerConnection.setRemoteDescription(new BaseSdpObserver("localSetRemote"), new SessionDescription(SessionDescription.Type.fromCanonicalForm(data.getString("type").toLowerCase()), data.getString("sdp")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the candidate from id (sdpMid), label (parsed as int for sdpMLineIndex) and
     * candidate (the SDP line). A missing key throws JSONException, which is logged, and the
     * candidate is dropped.
     */
    public void handleIceCandidate(JSONObject data) {
        Log.e("CallWebrtcActivity", "onIceCandidateReceived: Candidate Received" + data.toString());
        try {
            AdManager.logDebug("CallWebrtcActivity", "onIceCandiateReceived : " + data.toString());
            AdManager.logDebug("CallWebrtcActivity", "ID  : " + data.getString("id"));
            AdManager.logDebug("CallWebrtcActivity", "label  : " + data.getString("label"));
            AdManager.logDebug("CallWebrtcActivity", "candidate  : " + data.getString("candidate"));
            if (peerConnection != null) {
                peerConnection.addIceCandidate(new IceCandidate(data.getString("id"), data.getInt("label"), data.getString("candidate")));
                // This runs for every candidate received, not just the first. Each one shows the
                // connected layout again and resets callSeconds to -1 and the duration text to
                // 00:00.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callConnectingLayout.setVisibility(View.GONE);
                        callConnectedLayout.setVisibility(View.VISIBLE);
                        localVideoView.setVisibility(View.VISIBLE);
                        callSeconds = -1;
                        callDurationText.setText("00:00");
                    }
                });
            } else {
                // A candidate that arrives with no peer connection ends the call, unless it has
                // already ended.
                Log.e("CallWebrtcActivity", "onIceCandidateReceived: else");
                if (!callEnded) {
                    hangUp();
                }
            }
        } catch (JSONException e) {
            Log.e("SignallingClient", "Failed : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * callEnded is set before anything else so that re-entrant callbacks, such as the ICE
     * disconnect that close() can trigger, skip a second hangUp. If a step throws, the exception
     * is caught and the remaining steps, possibly including exitCall, are skipped.
     */
    public final void hangUp() {
        callEnded = true;
        try {
            if (peerConnection != null) {
                peerConnection.close();
            }
            peerConnection = null;
            CallManager.getInstance().stop();
            exitCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (!callEnded) {
            sendLeaveRequest();
            hangUp();
        }
    }

    /**
     * Makes two passes over the device names: front-facing cameras first, then all others. A null
     * capturer moves the search on to the next name, and null is returned if no camera yields one.
     * For example, with "0" back and "1" front, the first pass returns the capturer for "1".
     */
    public final VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        Logging.d("CallWebrtcActivity", "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d("CallWebrtcActivity", "Creating front facing camera capturer.");
                CameraVideoCapturer videoCapture = enumerator.createCapturer(deviceName, null);
                if (videoCapture != null) {
                    return videoCapture;
                }
            }
        }
        Logging.d("CallWebrtcActivity", "Looking for other cameras.");
        for (String deviceName2 : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName2)) {
                Logging.d("CallWebrtcActivity", "Creating other camera capturer.");
                CameraVideoCapturer videoCapture2 = enumerator.createCapturer(deviceName2, null);
                if (videoCapture2 != null) {
                    return videoCapture2;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Closes the connection and stops CallManager if the activity is destroyed while the call
        // is still active.
        if (!callEnded) {
            hangUp();
        }
        super.onDestroy();
    }

    /**
     * Posts StartOfferRunnable to the UI thread. Only an exception thrown while posting is caught
     * here.
     */
    public void tryToStart() {
        try {
            runOnUiThread(new StartOfferRunnable(this));
        } catch (Exception e) {
            Log.e("CallWebrtcActivity", "onTryToStart: " + e.getMessage());
        }
    }

    public void handleOffer(JSONObject data) {
        Log.e("CallWebrtcActivity", "onOfferReceived: ");
        // Each offer restarts the no-user timeout: removing the callback first keeps only one
        // pending run, which fires 8000 ms after the latest offer unless remote media arrives
        // first.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            this.timeoutHandler.postDelayed(timeoutRunnable, 8000);
        }
        try {
            // optString gives an empty string instead of throwing when "sdp" is absent, and that
            // value is handed to HandleOfferRunnable on the UI thread.
            String sessionDescription = data.optString("sdp");
            runOnUiThread(new HandleOfferRunnable(this, sessionDescription));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SignallingClient", e.getMessage());
        }
    }
}
