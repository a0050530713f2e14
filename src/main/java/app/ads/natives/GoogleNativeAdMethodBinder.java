package app.ads.natives;

import android.app.Activity;
import android.widget.LinearLayout;

/** Shows a Google native ad of the native sequence, as GoogleNativeAdBinder does. */
public class GoogleNativeAdMethodBinder extends GoogleNativeAdBinder {
    public GoogleNativeAdMethodBinder(LinearLayout container, boolean small, Activity activity) {
        super(container, small, activity);
    }
}
