// Stand-in for the OPPO OCS SDK's MediaUnitClient (bundled with Agora RTC): its API key and shared instance.
package c.c.a.b;

import android.content.Context;

import c.c.a.a.d.e.a_2;

public class i_2 {
    public static final a_2.f_2<b_2> j = new a_2.f_2<>();
    public static i_2 m;

    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }
}
