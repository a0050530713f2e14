// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin.sdk).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
