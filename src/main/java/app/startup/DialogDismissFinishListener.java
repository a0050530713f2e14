package app.startup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.BaseActivity;

/**
 * Click listener for button to dismiss dialog and finish the activity.
 */
public class DialogDismissFinishListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    /**
     * Constructor.
     *
     * @param activity
     * @param dialog
     * @param context
     */
    public DialogDismissFinishListener(BaseActivity activity, Dialog dialog, Activity context) {
        // The activity argument is ignored. The activity that gets finished is the separate
        // context argument.
        this.dialog = dialog;
        this.activity = context;
    }

    /**
     * Event when a button is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog before the activity that owns it finishes.
        dialog.dismiss();
        activity.finish();
    }
}
