// Stand-in for OkGo 3.x com.lzy.okgo.request.DeleteRequest (not served): a DELETE whose parameters
// go in the body, as a form (multipart when files were put), as OkGo sends them.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).delete(generateBody());
    }
}
