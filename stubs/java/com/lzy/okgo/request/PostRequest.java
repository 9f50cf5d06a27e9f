// Stand-in for OkGo 3.x com.lzy.okgo.request.PostRequest (not served): a POST with a form body, or
// a multipart body when files were put in its parameters.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).post(generateBody());
    }
}
