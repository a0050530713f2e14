// Stand-in for the AppLovin SDK's internal base task: a tag and the core SDK object.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.k;

public abstract class a_2 implements Runnable {
    public final String tag;
    public final k b;

    public a_2(String tag, k sdk) {
        this.tag = tag;
        this.b = sdk;
    }
}
