package app.prefs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Values the call screens share: the call server's URLs from Remote Config, the channel the server
 * hands out and its refusal texts. Strings start empty, so the logs and checks never meet null.
 */
public class CallConfig {
    public static String agoraBaseUrl = "";
    public static String webBaseUrl = "";
    public static String baseUrl = "";
    public static String uniqueId = "";
    public static String appId = "";
    public static String channelName = "";
    public static String token = "";
    public static String status = "";
    public static String message = "";
    public static String title = "";
    public static String btnTitle = "";
    public static String btnUrl = "";
    public static List<Activity> activityStack = new ArrayList<>();

    /** The Agora screen asks the full app_services.php URL. */
    public static void useAgoraBaseUrl() {
        baseUrl = agoraBaseUrl;
    }

    /** The WebRTC screen asks the folder that holds app_services.php. */
    public static void useWebBaseUrl() {
        baseUrl = webBaseUrl;
    }
}
