package com.evtefen.util;

/**
 * Masks personal numbers for display.
 */
public class HideDataUtil {

    /**
     * Keeps the first 3 and the last 4 characters, e.g. "110101199001011234" becomes
     * "110***********1234". A number of 7 characters or fewer is masked whole. Throws on null.
     */
    public static String hideCardNo(String cardNo) {
        int length = cardNo.length();
        StringBuilder builder = new StringBuilder();
        if (length <= 7) {
            for (int i = 0; i < length; i++) {
                builder.append('*');
            }
            return builder.toString();
        }
        builder.append(cardNo.substring(0, 3));
        for (int i = 3; i < length - 4; i++) {
            builder.append('*');
        }
        builder.append(cardNo.substring(length - 4));
        return builder.toString();
    }
}
