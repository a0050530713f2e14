/*
 * Click listener that only closes the dialog it was built with. The dialog must be non-null
 * because it is dismissed without a check.
 */
package app.videocall;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_webrtc.VideoCallUsingWebrtcActivity;

public class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public DismissClickListener(VideoCallUsingWebrtcActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
