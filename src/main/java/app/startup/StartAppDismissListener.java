package app.startup;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.StartAppActivity;

/**
 * Click listener to dismiss a dialog shown by StartAppActivity.
 */
public class StartAppDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Constructor.
     *
     * @param activity
     * @param dialog
     */
    public StartAppDismissListener(StartAppActivity activity, Dialog dialog) {
        // Only the dialog is kept. The activity argument is not stored, so this listener holds no
        // reference to it.
        this.dialog = dialog;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only closes the dialog. The activity that showed it stays open.
        dialog.dismiss();
    }
}
