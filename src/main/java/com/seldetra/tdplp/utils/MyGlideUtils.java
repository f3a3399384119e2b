/*
 * Loads any image source Glide accepts into an ImageView, with or without RequestOptions, but
 * drops the request when the context is null or is an Activity that is finishing or destroyed.
 * Glide.with refuses a destroyed activity, so both overloads check canLoad first.
 */
package com.seldetra.tdplp.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Describe Glide 加载图片（网址、资源 id、文件等），页面已销毁时不再加载
 */
public class MyGlideUtils {

    public static void glideLoad(Context context, Object src, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(src).into(imageView);
    }

    public static void glideLoad(Context context, Object src, ImageView imageView, RequestOptions options) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(src).apply(options).into(imageView);
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an Activity, such as the Application, always passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
