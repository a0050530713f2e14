// Stand-in for the Google Mobile Ads SDK's internal flag definitions.
package ads.client;

import android.content.Context;

public class lv {
    public static final cv<Boolean> j3 = new cv<>("gads:init:init_on_single_bg_thread", Boolean.TRUE);

    public static void a(Context context) {
        Flags.initialize(context);
    }
}
