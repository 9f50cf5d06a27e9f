// Stand-in for OkGo 3.x com.lzy.okgo.callback.AbsCallback (not served): a Callback whose onError
// prints the exception.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }
}
