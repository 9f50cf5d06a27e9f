package com.evtefen.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The mobile number check of the forms that take one.
 */
public class VerificationUtil {

    // Mainland mobile number: 11 digits, 1 followed by 3-9.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }
}
