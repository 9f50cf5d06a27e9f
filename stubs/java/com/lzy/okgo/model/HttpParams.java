// Stand-in for OkGo 3.x com.lzy.okgo.model.HttpParams (not served): string and file parameters of
// a request. Putting a key again replaces its value; a null key or value is not kept.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    /** String parameters, in the order they were first put. */
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File parameters, sent as multipart file parts named by their key. */
    public final Map<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (key != null && file != null) fileParamsMap.put(key, file);
    }
}
