// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request (not served): headers and parameters of
// one request, sent on the OkHttpClient given to OkGo. execute calls back on the main thread in
// OkGo's order: onStart, then (convertResponse on the worker thread) onSuccess or onError, then
// onFinish. Exceptions reach onError as thrown; those thrown by onSuccess are not caught.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    /** Adds the map's entries to the parameters; a null map adds none. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The OkHttp request for this one, with its URL and body; the headers are added after. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * A form body of the string parameters, or a multipart body when there are files: the strings
     * as form parts and each file as a file part named by its key.
     */
    protected RequestBody generateBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return multipart.build();
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    okhttp3.Request.Builder builder = generateRequest();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        builder.header(header.getKey(), header.getValue());
                    }
                    call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
                } catch (RuntimeException e) {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(main, callback, Response.<T>error(e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            response.close();
                            deliver(main, callback, Response.<T>error(
                                    new IOException("network error! http response code is " + code)));
                            return;
                        }
                        Response<T> result;
                        try {
                            result = Response.success(callback.convertResponse(response));
                        } catch (Throwable t) {
                            result = Response.error(t);
                        } finally {
                            response.close();
                        }
                        deliver(main, callback, result);
                    }
                });
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
