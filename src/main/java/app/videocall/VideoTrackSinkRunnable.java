/*
 * Shows the remote video. It makes the remote view visible, attaches the given track to it as a
 * sink, and turns on the speakerphone.
 */
package app.videocall;

import android.view.View;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.util.Objects;

import org.webrtc.VideoTrack;

public final class VideoTrackSinkRunnable implements Runnable {
    public final VideoCallUsingWebrtcActivity activity;
    public final VideoTrack videoTrack;

    public final void run() {
        VideoCallUsingWebrtcActivity activity = this.activity;
        VideoTrack videoTrack = this.videoTrack;
        Objects.requireNonNull(activity);
        // Any exception, such as from a null track or view, is printed and swallowed. The
        // remaining steps are then skipped, and nothing reaches the caller.
        try {
            activity.remoteVideoView.setVisibility(View.VISIBLE);
            videoTrack.addSink(activity.remoteVideoView);
            activity.enableSpeakerphone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoTrackSinkRunnable(VideoCallUsingWebrtcActivity videoCallUsingWebrtcActivity, VideoTrack videoTrack) {
        this.activity = videoCallUsingWebrtcActivity;
        this.videoTrack = videoTrack;
    }
}
