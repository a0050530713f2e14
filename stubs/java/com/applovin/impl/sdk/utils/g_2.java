// Stand-in for the AppLovin SDK's internal network utils: endpoint URLs (from the "applovin.api.url" setting), headers, status handling.
package com.applovin.impl.sdk.utils;

import android.util.Log;

import com.applovin.impl.sdk.k;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public static String a(String endpoint, k sdk) {
        return System.getProperty("applovin.api.url", "http://127.0.0.1/") + endpoint;
    }

    public static String b(String endpoint, k sdk) {
        return System.getProperty("applovin.api.backup.url", a(endpoint, sdk));
    }

    public static Map<String, String> e(k sdk) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public static void a(int statusCode, k sdk) {
        Log.w("AppLovinSdk", "Request answered with code " + statusCode);
    }
}
