/*
 * Thin static wrappers over the private preferences file DriftBottleSP, which is opened again on
 * every call. Getters fall back to fixed defaults, and setters write with apply.
 */
package com.brivivia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one preferences file that the chat kit also reads directly.
 */
public class SPUtil {

    private static final String NAME = "DriftBottleSP";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null for a missing key; callers such as BaseApp.headers and
        // MainActivity.connectIm test for that.
        return sp(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static Long getLong(Context context, String key) {
        // The primitive 0L default is boxed, so the result is never null, and an absent key reads
        // as 0.
        return sp(context).getLong(key, 0L);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void clearSp(Context context) {
        // Removes every key in the file in one step, including appToken and the IM id and token
        // that other code reads.
        sp(context).edit().clear().apply();
    }
}
