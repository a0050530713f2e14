// Stand-in for the Google Mobile Ads SDK's merged internal helper (logging, dynamite loading).
package com.facebook.common;

import android.content.Context;

import ads.client.DynamiteLoadException;

public final class a_2 {
    public static void A3(String message) {
    }

    public static void Y2(String message) {
    }

    public static void I0(String message) {
    }

    public static void Q3(String message) {
    }

    public static void V3(String message, Throwable error) {
    }

    public static void G3(String message, Throwable error) {
    }

    public static void c4(String message, Throwable error) {
    }

    /** No remote (dynamite) modules exist on this host, so every load fails. */
    public static Object l0(Context context, String className, Object creator) throws DynamiteLoadException {
        throw new DynamiteLoadException("No remote module for " + className);
    }
}
