// Stand-in for the Agora RTC SDK engine (io.agora.rtc:full-sdk): an in-process engine. Engines that join
// the same channel in this process see each other (first remote audio, and video when the peer sends
// it); leaving tells the others the user went offline.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static int nextUid = 1;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean video;
    public boolean audioMuted;
    public boolean speakerphone;
    public boolean frontCamera = true;
    public VideoEncoderConfiguration encoderConfiguration;
    public VideoCanvas localCanvas;
    public VideoCanvas remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The context is ignored and no native engine is made; only an empty appId fails.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtcEngine(handler);
    }

    /** Engines hold nothing once they left their channel. */
    public static synchronized void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        List<RtcEngine> members;
        synchronized (RtcEngine.class) {
            if (channel != null || channelName == null || channelName.isEmpty()) {
                return -2;
            }
            channel = channelName;
            // userAccount is ignored; uids come from a process-wide counter starting at 1.
            uid = nextUid++;
            List<RtcEngine> inChannel = channels.computeIfAbsent(channelName, name -> new ArrayList<>());
            members = new ArrayList<>(inChannel);
            inChannel.add(this);
        }
        // Both sides' callbacks run synchronously on the joining thread, while real Agora calls
        // its handler from its own worker thread.
        for (RtcEngine other : members) {
            other.remoteArrived(this);
            remoteArrived(other);
        }
        return 0;
    }

    private void remoteArrived(RtcEngine remote) {
        handler.onFirstRemoteAudioDecoded(remote.uid, 0);
        if (video && remote.video) {
            // The size is fixed at 640x360, whatever encoder configuration the peer set.
            handler.onFirstRemoteVideoDecoded(remote.uid, 640, 360, 0);
        }
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            others = new ArrayList<>(members);
            channel = null;
        }
        for (RtcEngine other : others) {
            other.handler.onUserOffline(uid, 0);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }
}
