/*
 * On each click, builds and shows a new full-screen, untitled privacy-policy dialog. It inflates
 * policy_dialog, sets a heading of two differently coloured words using the activity's colorText
 * and Html.fromHtml, and loads a bundled HTML page into the WebView. It then wires the accept and
 * close controls to their dismiss listeners.
 */
package app.startup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calling.livevideocall.randomvideocall.R;
import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

import java.util.Objects;

public class PolicyDialogClickListener implements View.OnClickListener {
    public final StartAppActivity activity;

    public PolicyDialogClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        // This must be called before setContentView, because Android throws if window features are
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull fails fast if the dialog has no window; the later getWindow calls rely on
        // this check.
        Objects.requireNonNull(dialog.getWindow()).setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        dialog.setContentView(R.layout.policy_dialog);
        // MATCH_PARENT for width and height. The transparent background lets the layout
        // itself fill the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When cancelable, the back key also closes the dialog, besides the two buttons.
        dialog.setCancelable(true);

        ImageView close = dialog.findViewById(R.id.iv_close_dialog);
        WebView webView = dialog.findViewById(R.id.webView);
        TextView accept = dialog.findViewById(R.id.iv_accept);
        TextView text = dialog.findViewById(R.id.tv_main_text);
        // The heading is built as HTML markup and then parsed into styled text, so each word keeps
        // its own colour.
        text.setText(Html.fromHtml(activity.colorText("Privacy", "#32DA56") + " " + activity.colorText("Policy", "#000000")));
        webView.loadUrl("file:///android_asset/privacy.html");
        accept.setOnClickListener(new DismissDialogClickListener(activity, dialog));
        close.setOnClickListener(new StartAppDismissListener(activity, dialog));
        // Nothing is shown until every view has been found and wired.
        dialog.show();
    }
}
