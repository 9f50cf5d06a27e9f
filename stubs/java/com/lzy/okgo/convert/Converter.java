// Stand-in for OkGo 3.x com.lzy.okgo.convert.Converter (not served): turns the OkHttp response
// into the callback's type. It runs on the worker thread; whatever it throws reaches onError.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
