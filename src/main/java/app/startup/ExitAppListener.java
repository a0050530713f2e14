package app.startup;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.BaseActivity;
import com.example.livevideoaudiocall.lvc_activity.MainActivity;

/**
 * Click listener to exit app.
 */
public class ExitAppListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final Dialog dialog;

    /**
     * Constructor.
     *
     * @param activity
     * @param dialog
     */
    public ExitAppListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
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
        // MainActivity.instance is used without a null check, so it must be set before this click.
        // It is finished before finishAffinity closes this activity's task.
        MainActivity.instance.finish();
        activity.finishAffinity();
    }
}
