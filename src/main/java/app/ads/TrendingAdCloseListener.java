/*
 * Only dismisses the dialog it was built with. Unlike the click listeners, it opens nothing in the
 * store.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

/** Close button of MainActivity's custom ad dialog. */
public class TrendingAdCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public TrendingAdCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
