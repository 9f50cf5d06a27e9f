package com.evtefen.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtefen.Api;

import java.io.File;

/**
 * Glide loads for the app's images. Server paths such as "/public/upload/a.jpg" are loaded from
 * the server host; local files and full URLs as they are.
 */
public class GlideUtil {

    public static void LoadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).into(imageView);
    }

    public static void LoadImg(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Loads the image cut to a circle, as for the driver's head portrait.
     */
    public static void circleCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    private static Object source(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("/")) {
            return url;
        }
        File file = new File(url);
        if (file.exists()) {
            return file;
        }
        return Api.HOST + url.substring(1);
    }
}
