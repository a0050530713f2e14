// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads): SDK start, nothing to set up here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
