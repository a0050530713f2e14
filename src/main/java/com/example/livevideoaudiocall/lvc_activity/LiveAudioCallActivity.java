/*
 * Runs a one-to-one audio call screen backed by the Agora RTC SDK and a call server at
 * CallConfig.agoraBaseUrl. onCreate shows the stored profile and requests a channel with
 * getChannel, whose reply goes to LiveAudioCallResponseHandler; startAudioCall then creates the
 * engine and joins the channel named in CallConfig. eventHandler switches from the connecting
 * layout to the connected one and starts the duration ticker when remote audio arrives, and it
 * ends the call when the remote user goes offline. Back, hang-up, a successful report and remote
 * departure all go through finishCall, which hands the next screen to AdManager.showEndCallAd. The
 * channelLeft flag is shared with onDestroy so that the engine leaves the channel only once.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.prefs.CallConfig;
import app.startup.LiveAudioCallEmptyResponseHandler;
import app.startup.LiveAudioCallMessageHandler;
import app.startup.LiveAudioCallResponseHandler;
import app.startup.LiveAudioCallTimer;

import com.calling.livevideocall.randomvideocall.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAudioCallActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Stays null until the first remote audio is decoded, so every cancel is guarded by a null
     * check.
     */
    public CountDownTimer durationTimer;
    /**
     * Set only by leaveCall, and read by onDestroy to skip a second leaveChannel.
     */
    public boolean channelLeft=false;


    /**
     * These defaults are overwritten in onCreate with values read from preferenceStore.
     */
    public String photoBase64="";
    public String userName="Unknown";
    public Integer userAge=18;
    public String userLocation="";
    public int callSeconds=-1;

    public LinearLayout callConnectedLayout;
    public RelativeLayout callConnectingLayout;
    public LinearLayout reportDialogLayout;
    public TextView callDurationText;
    public ImageView userProfileImage;
    public TextView userNameText;
    public TextView userAgeText;
    public TextView userLocationText;
    public ImageView muteButton;
    public ImageView speakerButton;


    /**
     * Stays null until startAudioCall runs, which never happens when the network is unavailable.
     * The mute and speaker handlers call it unguarded and rely on their catch blocks.
     */
    public RtcEngine rtcEngine;
    public boolean muted;
    /**
     * Set to true in startAudioCall to match setEnableSpeakerphone(true), so the first speaker tap
     * turns the speaker off.
     */
    public boolean speakerOn;

    public TextView inappropriateBehaveButton;
    public TextView pornographicBehaveButton;
    public TextView languageViolenceButton;
    public TextView otherIssueButton;
    /**
     * Holds the label text of the report option tapped last, which is sent as the report reason.
     */
    public String reportReason;

    /**
     * Static and takes the activity explicitly. Without a network it only shows a toast, leaving
     * the screen on the connecting layout with no engine.
     */
    public static void startAudioCall(LiveAudioCallActivity callActivity) {
        if (AdManager.isNetworkAvailable(callActivity)) {

            // The engine is a single SDK-wide instance, so any existing one is destroyed before
            // create to avoid leaving an old engine alive on a repeat call.
            if (callActivity.rtcEngine != null ) {
                RtcEngine.destroy();
            }
            try {
                Log.e("app_id","id :"+CallConfig.appId);
                callActivity.rtcEngine = RtcEngine.create(callActivity, CallConfig.appId, callActivity.eventHandler);
            } catch (Exception e) {
                // An engine creation failure crashes the app with the stack trace instead of
                // continuing with a null engine.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            callActivity.rtcEngine.enableAudio();
            callActivity.rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            // Joins with the string account CallConfig.uniqueId rather than a numeric uid, using
            // the token and channel name the server supplied.
            callActivity.rtcEngine.joinChannelWithUserAccount(CallConfig.token, CallConfig.channelName, CallConfig.uniqueId);
            callActivity.rtcEngine.setEnableSpeakerphone(true);
            callActivity.speakerOn=true;
        } else {
            Toast.makeText(callActivity, "Please Check your Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }
    public int callHours;
    public int callMinutes;
    /**
     * SDK callbacks do not arrive on the main thread, so each one posts its view work with
     * runOnUiThread. As an instance field initializer it already exists when startAudioCall passes
     * it to RtcEngine.create.
     */
    public final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callConnectingLayout.setVisibility(View.GONE);
                    callConnectedLayout.setVisibility(View.VISIBLE);

                    // Long.MAX_VALUE as the total makes the countdown effectively endless, so it
                    // works as a one-second ticker for the call duration until finishCall or
                    // onDestroy cancels it.
                    durationTimer = new LiveAudioCallTimer(LiveAudioCallActivity.this, Long.MAX_VALUE, 1000L);
                    durationTimer.start();
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("LiveAudioCallActivity","onUserOffline");
                    finishCall();
                }
            });
        }
    };
    /**
     * Resets the layouts to the connecting state and stops the duration ticker before deciding
     * where to go next.
     */
    public void finishCall() {
        callConnectingLayout.setVisibility(View.VISIBLE);
        callConnectedLayout.setVisibility(View.GONE);
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        AdConfig config = AdManager.config;
        // The rate screen is chosen only when ad config has loaded, callCount is at least 1 and
        // nextRateScreenIndex() returns 0. For example, with callCount 0 the else branch sends an
        // empty intent flagged ON_BACK.
        if (config != null && config.callCount>=1 && nextRateScreenIndex()==0) {
            Intent intent = new Intent(this, CallEndedExperienceActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdManager.showEndCallAd(this, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdManager.showEndCallAd(this, intent);
        }
    }
    /**
     * Sends the report as a form POST with the method in the body. A reply carrying a "Message"
     * field is shown as a toast and ends the call; an HTTP failure is only logged and the call
     * goes on.
     */
    public void reportUser(String reason) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("method", "report");
        params.put("unique_id", CallConfig.uniqueId);
        params.put("channel", CallConfig.channelName);
        params.put("reason", reason);
        client.post(CallConfig.agoraBaseUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = "";
                // If decoding fails, response stays empty, the JSON parse below throws, and the call is
                // not ended.
                try {
                    response = new String(responseBody, "UTF-8");
                    Log.e("response", response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    CallConfig.message = new JSONObject(response).getString("Message");
                    Toast.makeText(LiveAudioCallActivity.this, "" + CallConfig.message, Toast.LENGTH_LONG).show();
                    finishCall();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("onFailure", "Failurecode" + statusCode);
            }
        });
    }


    /**
     * The leave request is asynchronous: leaveChannel and finishCall run at once without waiting
     * for the server's reply.
     */
    public void leaveCall() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("channel", CallConfig.channelName);
        client.get(CallConfig.agoraBaseUrl + "?method=leave", params, new LiveAudioCallEmptyResponseHandler(this));
        // The engine can be null when the network was unavailable at start, so leaving is still
        // allowed on this path.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        channelLeft = true;
        finishCall();
    }

    @Override
    public void onBackPressed() {
        leaveCall();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click on the screen by view id, so one listener covers the call
        // controls, the block dialog trigger and the report panel.
        switch (v.getId()) {
            case R.id.iv_back:
                leaveCall();
                break;
            case R.id.iv_cut_call_btn:
                leaveCall();
                break;
            case R.id.iv_mute_voice_btn:
                // The engine call runs before the flag flips. If it throws, for example with a
                // null engine, muted keeps its old value and the icon stays in sync.
                try {
                    rtcEngine.muteLocalAudioStream(!muted);
                    muted = !muted;
                    // ic_mute_off marks the muted state and ic_mute the live microphone.
                    int icon = muted ? R.drawable.ic_mute_off : R.drawable.ic_mute;
                    muteButton.setImageResource(icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_speaker_on:
                try {
                    // Follows the same order as mute: the flag and icon change only after the
                    // engine accepts the new speaker state.
                    rtcEngine.setEnableSpeakerphone(!speakerOn);
                    speakerOn = !speakerOn;
                    int speakerIcon = speakerOn ? R.drawable.speakerselect : R.drawable.speaker;
                    speakerButton.setImageResource(speakerIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_block_user_btn:
                // The confirmation dialog is built on each tap. Its own listeners handle the yes
                // and no buttons, not this onClick.
                final Dialog blckuserDialog = new Dialog(this);
                blckuserDialog.setContentView(R.layout.block_user_confirmation_dialog);
                blckuserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                blckuserDialog.show();
                TextView yesButton = blckuserDialog.findViewById(R.id.tv_yes);
                TextView noButton = blckuserDialog.findViewById(R.id.tv_no);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsyncHttpClient client = new AsyncHttpClient();
                        RequestParams params = new RequestParams();
                        params.put("method", "block");
                        params.put("unique_id", CallConfig.uniqueId);
                        params.put("channel", CallConfig.channelName);
                        // The block request puts method=block in both the query string and the
                        // body, sends an empty reason, and lets LiveAudioCallMessageHandler handle
                        // the reply.
                        params.put("reason", "");
                        client.post(CallConfig.agoraBaseUrl + "?method=block", params, new LiveAudioCallMessageHandler(LiveAudioCallActivity.this));
                        // The dialog closes right after the request is queued, without waiting for
                        // the server.
                        blckuserDialog.dismiss();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blckuserDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_report_user_btn:
                // Tapping the report icon toggles the reason panel open and closed.
                if (reportDialogLayout.getVisibility() == View.VISIBLE) {
                    reportDialogLayout.setVisibility(View.GONE);
                    break;
                } else {
                    reportDialogLayout.setVisibility(View.VISIBLE);
                    break;
                }
            // A tap on the root layout closes the report panel if it is open.
            case R.id.main_rl:
                reportDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.report_dialog_ll:
                // Tapping the panel itself shows the confirmation toast and hides it; no request
                // is sent on this path.
                Toast.makeText(this, "User Reported Successfully." , Toast.LENGTH_SHORT).show();
                reportDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_inappropriate_behave_item_button:
                // Each option sends its visible label text as the reason, so changing the label
                // text changes what the server receives.
                reportReason= inappropriateBehaveButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_pornographic_behave_item_button:
                reportReason= pornographicBehaveButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_language_violence_item_button:
                reportReason= languageViolenceButton.getText().toString();
                reportUser(reportReason);
                break;
            case R.id.tv_other_issue_item_button:
                reportReason= otherIssueButton.getText().toString();
                reportUser(reportReason);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of the call screen and blanks it in
        // the recents view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Keeps the display awake for the whole call, since a call can run with no touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_live_audio_call);
        RelativeLayout mainRelativeLayout = (RelativeLayout) findViewById(R.id.main_rl);
        this.callConnectingLayout = (RelativeLayout) findViewById(R.id.call_connecting_rl);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        this.callConnectedLayout = (LinearLayout) findViewById(R.id.ly_call_connected);
        ImageView blockUserButton = (ImageView) findViewById(R.id.iv_block_user_btn);
        ImageView reportUserButton = (ImageView) findViewById(R.id.iv_report_user_btn);
        this.callDurationText = (TextView) findViewById(R.id.tv_call_current_duration);
        this.userProfileImage = (ImageView) findViewById(R.id.iv_user_profile);
        this.userNameText = (TextView) findViewById(R.id.tv_user_name);
        this.userAgeText = (TextView) findViewById(R.id.tv_user_age);
        this.userLocationText = (TextView) findViewById(R.id.tv_user_location);
        this.muteButton = (ImageView) findViewById(R.id.iv_mute_voice_btn);
        ImageView cutCallButton = (ImageView) findViewById(R.id.iv_cut_call_btn);
        this.speakerButton = (ImageView) findViewById(R.id.iv_speaker_on);
        this.reportDialogLayout = (LinearLayout) findViewById(R.id.report_dialog_ll);
        this.inappropriateBehaveButton= (TextView) findViewById(R.id.tv_inappropriate_behave_item_button);
        this.pornographicBehaveButton= (TextView) findViewById(R.id.tv_pornographic_behave_item_button);
        this.languageViolenceButton= (TextView) findViewById(R.id.tv_language_violence_item_button);
        this.otherIssueButton= (TextView) findViewById(R.id.tv_other_issue_item_button);


        // preferenceStore and the key names come from BaseActivity; the photo is stored as a
        // Base64 string.
        photoBase64 = preferenceStore.getString(userProfileKey);

        userName = preferenceStore.getString(userNameKey);
        userAge = preferenceStore.getInt(userAgeKey);
        userLocation = preferenceStore.getString(userCountryKey);

        // An empty string skips decoding. Malformed Base64 or image bytes throw inside the try and
        // leave the default avatar in place.
        if (!photoBase64.equalsIgnoreCase("")) {
            try {
                byte[] decodedString = Base64.decode(photoBase64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // Load the decoded profile bitmap into the avatar view
                ((com.bumptech.glide.RequestBuilder<?>) com.bumptech.glide.Glide.with(this).asDrawable().load(decodedByte).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate()).into(this.userProfileImage);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Each field keeps its layout default text when the stored value is null.
        if (userName != null) {
            this.userNameText.setText(userName);
        }
        if (userAge != null) {
            this.userAgeText.setText(String.valueOf(userAge));
        }
        if (userLocation != null) {
            this.userLocationText.setText(userLocation);
        }
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("unique_id", CallConfig.uniqueId);
        params.put("bundle_id", getPackageName());
        // The app version is sent as the fixed string "1.1" together with the package name and
        // CallConfig.uniqueId.
        params.put("app_version", "1.1");
        // The handler gets this activity so it can act on the call once the server replies with
        // channel details.
        client.get(CallConfig.agoraBaseUrl + "?method=getChannel", params, new LiveAudioCallResponseHandler(LiveAudioCallActivity.this));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        if (!channelLeft) {
            if (rtcEngine  != null) {
                rtcEngine.leaveChannel();
            }
        }
        if (rtcEngine  != null) {
            // destroy is static and releases the single SDK engine, so it runs only when this
            // activity created one.
            RtcEngine.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
