/*
 * Reads device properties from Build and the secure settings, either one at a time or gathered
 * into one JSON object.
 */
package com.brivivia.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts sent with sign-in, payments and feedback.
 */
public class PhoneInfoUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static JSONObject getPhoneInfoCertain(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("release", Build.VERSION.RELEASE);
            // sdk is stored as a number, while the other values are strings.
            info.put("sdk", Build.VERSION.SDK_INT);
            // On Android, JSONObject.put with a null value removes the key, so a null ANDROID_ID
            // leaves android_id out of the object.
            info.put("android_id", getAndroidId(context));
        } catch (JSONException e) {
            // A JSONException is only logged, and the object is returned with whatever keys were
            // put before it.
            e.printStackTrace();
        }
        return info;
    }
}
