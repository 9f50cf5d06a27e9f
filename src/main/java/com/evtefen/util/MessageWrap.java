package com.evtefen.util;

/**
 * EventBus message. message names the event; str and str1 carry its values as text.
 */
public class MessageWrap {

    public String message;
    public String str;
    public String str1;

    private MessageWrap(String message, String str, String str1) {
        this.message = message;
        this.str = str;
        this.str1 = str1;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message, null, null);
    }

    public static MessageWrap getInstance1(String message, String str) {
        return new MessageWrap(message, str, null);
    }

    /**
     * Arguments in field order: "开启鹰眼" passes the track id as str and the terminal id as str1.
     */
    public static MessageWrap getInstance2(String message, String str, String str1) {
        return new MessageWrap(message, str, str1);
    }
}
