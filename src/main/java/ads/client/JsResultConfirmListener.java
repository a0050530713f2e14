/*
 * Dialog click listener that confirms a WebView JavaScript dialog's pending result.
 */
package ads.client;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsResultConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Confirms whatever button was pressed; the dialog and button index are ignored.
        result.confirm();
    }
}
