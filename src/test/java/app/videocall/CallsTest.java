/*
 * Runs complete call flows between two simulated devices in one JVM against local call servers
 * started for each test. Before each test the static CallSession and CallManager singletons are
 * nulled and CallConfig.status emptied, so no state carries over between tests. Each call() sets
 * the device id, opens the room screen, follows its first tile into a call screen and builds that
 * screen from the started intent. Results arrive asynchronously, so await polls a condition while
 * running main-looper tasks, and tests then assert on visible layouts, duration text, toasts and
 * finishing screens.
 */
package app.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.prefs.CallConfig;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.CallEndedExperienceActivity;
import com.example.livevideoaudiocall.lvc_activity.LiveAudioCallActivity;
import com.example.livevideoaudiocall.lvc_activity.VideoCallUsingAgoraActivity;
import com.example.livevideoaudiocall.lvc_advice.RoomSelectionActivity;
import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.Camera1Enumerator;

import stubs.server.CallServer;
import stubs.server.CallServers;

/** Two devices in one process: each screen is opened from a room tile with its own device id. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    CallServers servers;
    ActivityController<RoomSelectionActivity> rooms;

    @Before
    public void up() throws Exception {
        AdManager.config = new AdConfig();
        AdManager.config.debugEnabled = "1";
        // Nulling the singletons makes the first device in this test build fresh ones instead of
        // reusing the previous test's.
        CallSession.instance = null;
        CallManager.instance = null;
        CallConfig.status = "";
        servers = CallServers.start();
    }

    @After
    public void down() {
        // The refusal and no-camera properties are JVM-wide and would otherwise reach the next
        // test.
        servers.stop();
        System.clearProperty(CallServer.REFUSED);
        System.clearProperty(Camera1Enumerator.NO_CAMERA);
    }

    static void idle() {
        // Runs only tasks already due, without moving the clock; tests that need timers use
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first, so one that is already true returns at once. Otherwise it
        // runs due looper tasks every 10 ms and fails with "timed out" after 15 s of wall-clock
        // time.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    <T extends Activity> T call(String device, Class<T> screen) throws Exception {
        // Both the config id and the secure ANDROID_ID are set, so the new screen acts as this
        // device whichever one the code reads.
        CallConfig.uniqueId = device;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // rooms keeps the latest room screen's controller so a test can pause and resume it later.
        rooms = Robolectric.buildActivity(RoomSelectionActivity.class).setup();
        click(rooms.get(), R.id.iv_room1);
        Intent intent = shadowOf(rooms.get()).getNextStartedActivity();
        // Checks that the tile routes to the expected call screen, then builds that screen with
        // the same intent so its extras arrive.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    VideoCallUsingAgoraActivity[] agoraPair() throws Exception {
        VideoCallUsingAgoraActivity a = call("devA", VideoCallUsingAgoraActivity.class), b = call("devB", VideoCallUsingAgoraActivity.class);
        // The pair is returned only once both sides show the connected layout.
        await(() -> shown(a.callConnectedLayout) && shown(b.callConnectedLayout));
        return new VideoCallUsingAgoraActivity[]{a, b};
    }

    void endsWith(Activity activity, String toast) throws InterruptedException {
        await(activity::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agoraCallPairsTwoDevicesAndCountsTime() throws Exception {
        VideoCallUsingAgoraActivity a = agoraPair()[0];
        // Moving the looper clock 3 s after connecting must make the duration read 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", a.callDurationText.getText().toString());
    }

    @Test
    public void agoraBlockEndsCallAndNeverPairsAgain() throws Exception {
        VideoCallUsingAgoraActivity a = agoraPair()[0];
        click(a, R.id.iv_block_user_btn);
        // Confirms the block through the dialog's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        endsWith(a, "User blocked");
        // The same two devices start new calls after the block; once both engines exist, neither
        // side may show the connected layout.
        VideoCallUsingAgoraActivity a2 = call("devA", VideoCallUsingAgoraActivity.class), b2 = call("devB", VideoCallUsingAgoraActivity.class);
        await(() -> a2.rtcEngine != null && b2.rtcEngine != null);
        assertFalse(shown(a2.callConnectedLayout) || shown(b2.callConnectedLayout));
    }

    @Test
    public void agoraReportEndsCallWithServerMessage() throws Exception {
        VideoCallUsingAgoraActivity a = agoraPair()[0];
        click(a, R.id.iv_report_user_btn);
        click(a, R.id.tv_other_issue_item_button);
        endsWith(a, "Report received");
    }

    @Test
    public void hangUpLeavesChannelAndReachesCallEnded() throws Exception {
        AdManager.config.callCount = 1;
        // These settings are in place before the call; hanging up must start
        // CallEndedExperienceActivity on this side and finish the peer.
        AdManager.saveIntPref(RuntimeEnvironment.getApplication(), "showRateScreen", 1);
        VideoCallUsingAgoraActivity[] pair = agoraPair();
        click(pair[0], R.id.iv_cut_call_btn);
        assertEquals(CallEndedExperienceActivity.class.getName(), shadowOf(pair[0]).getNextStartedActivity().getComponent().getClassName());
        await(pair[1]::isFinishing);
    }

    @Test
    public void refusedDeviceSeesBlockedDialogWithServerTexts() throws Exception {
        // The properties name the refused device and the title, message and button texts the
        // dialog is expected to show.
        System.setProperty(CallServer.REFUSED, "devR");
        System.setProperty(CallServer.REFUSAL + "Title", "Refused");
        System.setProperty(CallServer.REFUSAL + "Message", "Come back later");
        System.setProperty(CallServer.REFUSAL + "BtnTitle", "Fine");
        VideoCallUsingAgoraActivity r = call("devR", VideoCallUsingAgoraActivity.class);
        await(r::isFinishing);
        // The dialog is looked for on the room screen after it is paused and resumed, once the
        // refused call screen has finished.
        rooms.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Refused", ((TextView) dialog.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("Come back later", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("Fine", ((TextView) dialog.findViewById(R.id.tv_ok)).getText().toString());
    }

    @Test
    public void liveAudioCallConnectsTwoDevices() throws Exception {
        // Points the audio screen at this test's call server port.
        CallConfig.agoraBaseUrl = "http://127.0.0.1:" + servers.calls.port() + "/app_services.php";
        LiveAudioCallActivity[] pair = new LiveAudioCallActivity[2];
        ActivityController<LiveAudioCallActivity> last = null;
        for (int i = 0; i < 2; i++) {
            CallConfig.uniqueId = "audio" + i;
            // last ends up holding the second screen's controller, which is destroyed below.
            pair[i] = (last = Robolectric.buildActivity(LiveAudioCallActivity.class).setup()).get();
        }
        await(() -> shown(pair[0].callConnectedLayout) && shown(pair[1].callConnectedLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", pair[1].callDurationText.getText().toString());
        last.destroy(); // a destroyed screen's duration stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", pair[1].callDurationText.getText().toString());
    }

    VideoCallUsingWebrtcActivity webrtc(String device) throws Exception {
        // Set before each device so the room tile must route to the WebRTC screen, as call()
        // asserts.
        AdManager.saveIntPref(RuntimeEnvironment.getApplication(), "isWebrtc", 1);
        CallManager.instance = null; // the next device's process
        VideoCallUsingWebrtcActivity screen = call(device, VideoCallUsingWebrtcActivity.class);
        // Waits for the screen to report itself active before the next device joins.
        await(() -> screen.isActive);
        return screen;
    }

    @Test
    public void webrtcDevicesMeetAndByeEndsThePeer() throws Exception {
        VideoCallUsingWebrtcActivity a = webrtc("devA");
        // Building devB's screen replaces the CallManager singleton, so devA's is kept here and
        // restored before devA hangs up; both screens must then finish.
        CallManager callA = CallManager.instance;
        System.setProperty(Camera1Enumerator.NO_CAMERA, "true"); // devB has no camera
        VideoCallUsingWebrtcActivity b = webrtc("devB");
        await(() -> shown(a.remoteVideoView) && shown(b.remoteVideoView) && shown(a.callConnectedLayout) && shown(b.callConnectedLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only requires the timer to have moved from 00:00, not an exact value.
        assertFalse(a.callDurationText.getText().toString().equals("00:00"));
        CallManager.instance = callA;
        click(a, R.id.iv_cut_call_btn);
        await(() -> a.isFinishing() && b.isFinishing());
    }

    @Test
    public void loneWebrtcDeviceEndsWithNoUserFound() throws Exception {
        VideoCallUsingWebrtcActivity a = webrtc("devL");
        // Waits until the lone device takes the initiator role, then runs 9 s with no peer
        // joining.
        await(() -> CallManager.instance.isInitiator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        endsWith(a, "No user found");
        servers.calls.stop(); // the server list request fails
        // A new device whose server list request fails must end with the same toast.
        endsWith(call("devF", VideoCallUsingWebrtcActivity.class), "No user found");
    }

    @Test
    public void webrtcBlockAndReportEndWithServerMessage() throws Exception {
        VideoCallUsingWebrtcActivity a = webrtc("devA"), b = webrtc("devB");
        await(() -> shown(a.callConnectedLayout) && shown(b.callConnectedLayout));
        click(a, R.id.iv_block_user_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        endsWith(a, "User blocked");
        // The second device's report must also end its call with the server's message.
        click(b, R.id.iv_report_user_btn);
        click(b, R.id.tv_other_issue_item_button);
        endsWith(b, "Report received");
    }
}
