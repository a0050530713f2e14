package app.startup;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.BaseActivity;

/**
 * Click listener to dismiss a dialog shown by BaseActivity.
 */
public class BaseDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * Constructor.
     *
     * @param activity
     * @param dialog
     */
    public BaseDialogDismissListener(BaseActivity activity, Dialog dialog) {
        // Only the dialog is kept. The activity argument is not stored.
        this.dialog = dialog;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
