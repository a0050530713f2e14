// Stand-in for Facebook Audience Network's AdOptionsView (com.facebook.ads): a plain view for the ad choices.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
