// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
