/*
 * Click handler that dismisses the dialog it was constructed with; the policy dialog uses it for
 * its accept button.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(StartAppActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
