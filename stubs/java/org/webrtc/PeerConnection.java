// Stand-in for WebRTC (org.webrtc, Google WebRTC Android SDK): an in-process connection. Offers and answers are generated SDP naming the session; each side gathers a host candidate after its local description; once both descriptions are set, the peer whose session the remote SDP names hands over its streams (onAddStream). Callbacks run in order on the connection's own thread, started by the thread that made it.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerConnection {
    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    private static final AtomicLong sessions = new AtomicLong(System.nanoTime() & 0xffffffL);
    private static final Map<String, PeerConnection> bySession = new ConcurrentHashMap<>();
    private static final Pattern ORIGIN = Pattern.compile("o=- (\\d+) ");

    public final RTCConfiguration configuration;
    private final Observer observer;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final String session = String.valueOf(sessions.incrementAndGet());
    private final List<MediaStream> localStreams = new ArrayList<>();
    public final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean streamsAdded;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
        bySession.put(session, this);
        thread.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    /**
     * The constraints are ignored here, and the offer or answer is fixed SDP text that names this
     * connection's session rather than one built from real media, so onCreateFailure is never
     * called.
     */
    public void createOffer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        create(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private void create(final SdpObserver sdpObserver, final SessionDescription.Type type) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(session).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1\r\n");
                sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\n");
                sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\na=rtcp-mux\r\na=rtpmap:96 VP8/90000\r\n");
                for (MediaStream stream : localStreams) {
                    sdp.append("a=msid-semantic: WMS ").append(stream.id).append("\r\n");
                }
                sdpObserver.onCreateSuccess(new SessionDescription(type, sdp.toString()));
            }
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription description) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                localDescription = description;
                sdpObserver.onSetSuccess();
                // Each local description yields exactly one loopback host candidate, and no
                // gathering, signalling or connection state callback fires, unlike the SDK; the
                // port comes from the session, e.g. session 1234567 gives 40000 + 14567 = 54567.
                observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 " + (40000 + Long.parseLong(session) % 20000) + " typ host"));
                addRemoteStreams();
            }
        });
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription description) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                remoteDescription = description;
                sdpObserver.onSetSuccess();
                addRemoteStreams();
            }
        });
    }

    /**
     * Remote streams here come from the in-process connection whose session the remote SDP's
     * origin line names, reusing its local tracks, rather than from media received over the
     * network; with no such connection nothing is added.
     */
    private void addRemoteStreams() {
        if (streamsAdded || localDescription == null || remoteDescription == null) {
            return;
        }
        Matcher origin = ORIGIN.matcher(remoteDescription.description);
        PeerConnection peer = origin.find() ? bySession.get(origin.group(1)) : null;
        if (peer == null) {
            return;
        }
        streamsAdded = true;
        for (MediaStream local : peer.localStreams) {
            MediaStream stream = new MediaStream(local.id);
            stream.audioTracks.addAll(local.audioTracks);
            stream.videoTracks.addAll(local.videoTracks);
            observer.onAddStream(stream);
        }
    }

    /**
     * The candidate is only stored and true returned; no connectivity check runs, unlike the SDK.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteCandidates.add(candidate);
    }

    public void close() {
        bySession.remove(session);
        thread.shutdown();
    }
}
