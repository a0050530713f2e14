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

public class TurnServerCallback implements j.d_2<TurnServerPojo> {

    private final VideoCallUsingWebrtcActivity activity;

    public TurnServerCallback(VideoCallUsingWebrtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b_2<TurnServerPojo> call, Throwable t) {
        t.printStackTrace();
        Log.d("CallWebrtcActivity", "Failed" + t.toString());
    }

    @Override
    public void b(j.b_2<TurnServerPojo> call, j.n<TurnServerPojo> response) {
        TurnServerPojo turnServerPojo = response.b;
        if (turnServerPojo != null) {
            CallManager.roomId = turnServerPojo.roomId;
            CallManager.signaling = turnServerPojo.signaling;
            activity.iceServerList = turnServerPojo.iceServerList;
            for (TurnServerPojo.IceServerList turnServer : activity.iceServerList) {
                Log.d("CallWebrtcActivity", "IceServer URL => " + turnServer.url);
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
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, callManager.trustManagers, null);
                e.a.b.d_2.y = SignalingHostnameVerifier.INSTANCE;
                e.a.b.d_2.x = sslContext;
                e.a.b.o socket = callManager.socket = e.a.b.b_2.a(CallManager.signaling);
                e.a.g.a_2.a(new e.a.b.q(socket));
                if (!CallManager.roomId.isEmpty()) {
                    callManager.joinRoom(CallManager.roomId);
                }
                callManager.socket.c("created", new CreatedListener(callManager, activity));
                callManager.socket.c("full", FullListener.INSTANCE);
                callManager.socket.c("join", new JoinListener(callManager, activity));
                callManager.socket.c("joined", new JoinedListener(callManager, activity));
                callManager.socket.c("log", LogListener.INSTANCE);
                callManager.socket.c("bye", new ByeListener(activity));
                callManager.socket.c("nouserfound", new NoUserFoundListener(activity));
                callManager.socket.c("message", new MessageListener(callManager, activity));
            } catch (URISyntaxException | NoSuchAlgorithmException | KeyManagementException exception) {
                exception.printStackTrace();
                Log.e("Video Call", exception.toString());
            }
            //Create Peer Connection Factory
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(activity.getApplicationContext())
                    .createInitializationOptions());
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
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
            if (CallManager.getInstance().isCaller)
                activity.tryToStart();

            activity.callTimer = new CallTimer(activity, Long.MAX_VALUE, 1000);
            activity.callTimer.start();

            if (activity.timeoutHandler != null && activity.timeoutRunnable != null) {
                activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 8000);
            }
        }
    }
}
