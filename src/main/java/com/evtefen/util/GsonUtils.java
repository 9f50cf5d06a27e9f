package com.evtefen.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON text of an object, e.g. a list of image paths becomes ["a.jpg","b.jpg"].
 */
public class GsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
