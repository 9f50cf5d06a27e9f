package com.evtefen.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evtefen.Api;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads an order's receipt photos one after another to Api.upload (multipart: the image as
 * "image", the order as "order_id"; the reply's data is the stored image's URL) and hands the
 * URLs back in the order of the local paths, once, on the main thread.
 */
public class PhotoUploadHelper {

    private final String orderId;
    private final List<String> uploadUrlList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> localPaths;
    private Activity activity;
    private Listener listener;

    public interface Listener {
        void onUploadSuccess(List<String> uploadUrlList);
    }

    private PhotoUploadHelper(String orderId) {
        this.orderId = orderId;
    }

    /**
     * A new helper for each batch, so each caller gets only its own listener call.
     */
    public static PhotoUploadHelper getInstance(String orderId) {
        return new PhotoUploadHelper(orderId);
    }

    /**
     * Starts the uploads; the listener, set right after, is called when they end.
     */
    public PhotoUploadHelper uploadImage(List<String> localPaths, Activity activity) {
        this.localPaths = new ArrayList<>(localPaths);
        this.activity = activity;
        // Posted, so that even an empty batch answers after setListener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                uploadNext();
            }
        });
        return this;
    }

    public PhotoUploadHelper setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    private void uploadNext() {
        if (uploadUrlList.size() >= localPaths.size()) {
            finish();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("image", new File(localPaths.get(uploadUrlList.size())));
        HttpRequest.postRequestPhoto(Api.upload, params, new JsonCallback<YsdResponse<String>>(activity, true) {
            @Override
            public void onSuccess(Response<YsdResponse<String>> response) {
                super.onSuccess(response);
                uploadUrlList.add(response.body().data);
                uploadNext();
            }

            @Override
            public void onError(Response<YsdResponse<String>> response) {
                super.onError(response);
                // The error is already shown; the photos uploaded so far are still handed back,
                // so the caller's list gets its add tile again.
                finish();
            }
        });
    }

    private void finish() {
        if (listener != null) {
            listener.onUploadSuccess(new ArrayList<>(uploadUrlList));
        }
    }
}
