// Stand-in for the AppLovin SDK's StringUtils.
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isValidString(String text) {
        return !TextUtils.isEmpty(text);
    }
}
