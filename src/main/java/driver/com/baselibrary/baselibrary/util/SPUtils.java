/*
 * Static helpers that read and write strings, ints and booleans in the private SharedPreferences
 * file UsersData, opened anew on each call. Every writer uses commit, which writes synchronously,
 * so the value is stored when the call returns. Every reader returns defValue when the key is
 * absent, while a key stored with one type and read with another makes SharedPreferences throw
 * ClassCastException.
 */
package driver.com.baselibrary.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存用户信息类
 */

public final class SPUtils {


    public static void SPutString(Context mContext, String property, String value) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        SharedPreferences.Editor Ed = mp.edit();
        Ed.putString(property, value);
        Ed.commit();
    }

    public static void SPPutInt(Context mContext, String property, int value) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        SharedPreferences.Editor Ed = mp.edit();
        Ed.putInt(property, value);
        Ed.commit();
    }

    public static void SPPutBoolean(Context mContext, String property, boolean value) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        SharedPreferences.Editor Ed = mp.edit();
        Ed.putBoolean(property, value);
        Ed.commit();
    }

    // 从SharedPreferences读取string数据
    public static String SPGetString(Context mContext, String key, String defValue) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        return mp.getString(key, defValue);
    }

    public static int SPGetInt(Context mContext, String key, int defValue) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        return mp.getInt(key, defValue);
    }

    public static boolean SPGetBoolean(Context mContext, String key, boolean defValue) {
        SharedPreferences mp = mContext.getSharedPreferences("UsersData", mContext.MODE_PRIVATE);
        return mp.getBoolean(key, defValue);
    }
}
