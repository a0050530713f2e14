package app.startup;

import android.app.Dialog;
import android.view.View;

import com.example.livevideoaudiocall.lvc_activity.BaseActivity;

import app.ads.AdManager;

/**
 * Click listener to dismiss the dialog and open Play Store.
 */
public class RateAppListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final Dialog dialog;

    /**
     * Constructor.
     *
     * @param activity
     * @param dialog
     */
    public RateAppListener(BaseActivity activity, Dialog dialog) {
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
        // The dialog is dismissed before the store is opened. The store listing is looked up by
        // this app's own package name.
        dialog.dismiss();
        AdManager.openPlayStore(activity, activity.getPackageName());
    }
}
