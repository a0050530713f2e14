// The start command (see README): runs the manifest's launcher under Robolectric as Android would, with the
// replacement servers on 127.0.0.1, and prints each screen it reaches with its visible texts. No product logic.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.CallServers;
import stubs.server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Starts both replacement servers, then walks through up to ten screens. Each screen is polled
     * every 50 ms for up to twenty seconds until it starts another activity; a screen that starts
     * none ends the walk.
     */
    @Test
    public void start() throws Exception {
        // If the config.port system property is set, it fixes the port; otherwise 0 lets the
        // system pick a free port, which baseUrl reads back from the bound address.
        ConfigServer config = new ConfigServer(Integer.getInteger("config.port", 0),
                Path.of("stubs/config/ads_config.json"), Path.of("stubs/config/uploads"));
        CallServers calls = CallServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // what an earlier run would have stored: the native string is empty here, so BASE_URL stays as stored
        app.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putString("BASE_URL", config.baseUrl()).commit();
        // A fixed ANDROID_ID keeps the device identifier the same on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        System.out.println("config server: " + config.baseUrl() + ", call server port " + calls.calls.port() + ", signalling port " + calls.signalling.port());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = build(intent);
        // Holds the last dialog printed, so a dialog that stays open across many polls is printed
        // only once.
        Dialog shown = null;
        for (int screens = 0; screens < 10 && activity != null; screens++) {
            System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
            Intent next = null;
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                // Runs the main looper's queued work on each poll; without it, tasks the app posts
                // never execute, so they cannot start the next activity.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // getLatestDialog keeps returning the same dialog, so comparing its identity with
                // shown prevents reprinting, and dismissed dialogs are skipped.
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("dialog on " + activity.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
                }
            }
            activity = next == null ? null : build(next);
        }
        config.stop();
        calls.stop();
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component whose class is an Activity subclass;
        // otherwise asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through create, start, resume and visible, so its views exist
        // before texts reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects depth-first in child order; hidden or empty text views add nothing, so a layout
     * with a visible "OK" button and an empty label yields ["OK"].
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
