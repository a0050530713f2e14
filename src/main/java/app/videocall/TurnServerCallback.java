/*
 * Receives the ICE server configuration response and builds the whole call from it. It stores the
 * room id and signaling URL in CallManager and turns each ICE entry into a WebRTC IceServer on the
 * activity. It then opens a TLS socket.io connection, registers its event listeners, and builds
 * the peer connection factory, camera capture and local tracks by writing straight into activity
 * fields. The activity must therefore already hold eglBase, both video views and a non-null
 * iceServers list. A failed request or an empty body posts the activity's timeout runnable at
 * once.
 */
package app.videocall;

import android.os.Handler;
import android.util.Log;

import com.example.livevideoaudiocall.av_model.TurnServerPojo;
import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.webrtc.AudioSource;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class TurnServerCallback implements retrofit2.Callback<TurnServerPojo> {

    private final VideoCallUsingWebrtcActivity activity;

    public TurnServerCallback(VideoCallUsingWebrtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<TurnServerPojo> call, Throwable t) {
        t.printStackTrace();
        Log.d("CallWebrtcActivity", "Failed" + t.toString());
        // Network failure runs the same timeout handling immediately, with no delay.
        activity.timeoutHandler.post(activity.timeoutRunnable);
    }

    @Override
    public void onResponse(retrofit2.Call<TurnServerPojo> call, retrofit2.Response<TurnServerPojo> response) {
        TurnServerPojo turnServerPojo = response.body();
        // Retrofit yields a null body for unsuccessful responses, and that case goes to the else
        // branch below.
        if (turnServerPojo != null) {
            CallManager.roomId = turnServerPojo.roomId;
            CallManager.signaling = turnServerPojo.signaling;
            activity.iceServerList = turnServerPojo.iceServerList;
            for (TurnServerPojo.IceServerList turnServer : activity.iceServerList) {
                Log.d("CallWebrtcActivity", "IceServer URL => " + turnServer.url);
                // An entry without a password gets no credentials even if it has a username.
                // Entries are appended to activity.iceServers, not replacing earlier ones.
                if (turnServer.password == null || turnServer.password.isEmpty()) {
                    Log.d("CallWebrtcActivity", " No Username & password ");
                    PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(turnServer.url).createIceServer();
                    activity.iceServers.add(iceServer);
                } else {
                    Log.d("CallWebrtcActivity", " With Username & password :: Username => " + turnServer.username);
                    PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(turnServer.url).
                            setUsername(turnServer.username).setPassword(turnServer.password).createIceServer();
                    activity.iceServers.add(iceServer);
                }
            }
            // Connect to the signaling server and register its events
            CallManager callManager = CallManager.getInstance();
            try {
                // The TLS context and hostname verifier must be set as socket.io defaults before
                // IO.socket creates the socket, or they would not apply to it.
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, callManager.trustManagers, null);
                io.socket.client.IO.setDefaultHostnameVerifier(SystemHostnameVerifier.instance);
                io.socket.client.IO.setDefaultSSLContext(sslContext);
                // The new socket is stored in both the local variable and the shared CallManager
                // field.
                io.socket.client.Socket socket = callManager.socket = io.socket.client.IO.socket(CallManager.signaling);
                socket.connect();
                // CallManager.roomId must be non-null here. An empty room id connects without
                // joining a room.
                if (!CallManager.roomId.isEmpty()) {
                    callManager.joinRoom(CallManager.roomId);
                }
                callManager.socket.on("created", new RoomCreatedListener(callManager, activity));
                callManager.socket.on("full", FullRoomListener.instance);
                callManager.socket.on("join", new PeerJoinedListener(callManager, activity));
                callManager.socket.on("joined", new JoinedRoomListener(callManager, activity));
                callManager.socket.on("log", LogArgsListener.instance);
                callManager.socket.on("bye", new PeerByeListener(activity));
                callManager.socket.on("nouserfound", new NoUserFoundListener(activity));
                callManager.socket.on("message", new MessageListener(callManager, activity));
            } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException exception) {
                exception.printStackTrace();
                Log.e("Video Call", exception.toString());
            }
            //Create Peer Connection Factory
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(activity.getApplicationContext())
                    .createInitializationOptions());
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // The two true flags enable the Intel VP8 encoder and H.264 High Profile.
            DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                    new DefaultVideoEncoderFactory(activity.eglBase.getEglBaseContext(), true, true);

            DefaultVideoDecoderFactory defaultVideoDecoderFactory =
                    new DefaultVideoDecoderFactory(activity.eglBase.getEglBaseContext());

            activity.peerConnectionFactory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoEncoderFactory(defaultVideoEncoderFactory)
                    .setVideoDecoderFactory
                    (defaultVideoDecoderFactory)
                    .createPeerConnectionFactory();

            // Now create a VideoCapturer instance.
            activity.videoCapturer = Camera2Enumerator.isSupported(activity) ? activity.createCameraCapturer(new Camera2Enumerator(activity))
                    : activity.createCameraCapturer(new Camera1Enumerator(true));

            activity.audioConstraints = new MediaConstraints();
            MediaConstraints videoConstraints = new MediaConstraints();

            if (activity.videoCapturer != null) {
                activity.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", activity.eglBase.getEglBaseContext());
                activity.videoSource = activity.peerConnectionFactory.createVideoSource(activity.videoCapturer.isScreencast());
                activity.videoCapturer.initialize(activity.surfaceTextureHelper, activity.getApplicationContext(),
                        activity.videoSource.getCapturerObserver());
            } else {
                // With no camera, a non-screencast source is still created, so both tracks exist
                // but no video frames are produced.
                activity.videoSource = activity.peerConnectionFactory.createVideoSource(false);
            }
            activity. localVideoTrack = activity.peerConnectionFactory.createVideoTrack("100", activity.videoSource);
            activity.audioSource = activity.peerConnectionFactory.createAudioSource(activity.audioConstraints);
            activity. localAudioTrack = activity.peerConnectionFactory.createAudioTrack("101", activity.audioSource);

            if (activity.videoCapturer != null)
                activity.videoCapturer.startCapture(1024, 720, 30);
            activity.localVideoTrack.addSink(activity.localVideoView);
            activity.localVideoView.setMirror(true);
            activity.remoteVideoView.setMirror(true);
            activity.isActive = true;
            // Only the caller starts negotiation from here.
            if (CallManager.getInstance().isCaller)
                activity.tryToStart();

            // Long.MAX_VALUE with a 1000 ms interval keeps the timer from finishing during a call,
            // so each tick adds one second.
            activity.callTimer = new CallTimer(activity, Long.MAX_VALUE, 1000);
            activity.callTimer.start();

            if (activity.timeoutHandler != null && activity.timeoutRunnable != null) {
                // Schedules the timeout runnable 8000 ms after setup, but only when both the
                // handler and the runnable exist.
                activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 8000);
            }
        } else {
            activity.timeoutHandler.post(activity.timeoutRunnable);
        }
    }
}
