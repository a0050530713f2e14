// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads), in the internal form that
// BannerFallbackLoader's inlined native-ad block builds: context, request mapper (ads.client.aq)
// and the loader that ads.client.ur builds (ads.client.cu), under the field names used there.
package com.google.android.gms.ads;

import android.content.Context;

import ads.client.aq;
import ads.client.cu;

public class AdLoader {
    public final aq a;
    public final Context b;
    public final cu c_4;

    public AdLoader(Context context, cu loader, aq requestMapper) {
        this.b = context;
        this.c_4 = loader;
        this.a = requestMapper;
    }
}
