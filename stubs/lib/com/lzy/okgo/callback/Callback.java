// Stands in for OkGo's Callback (com.lzy.okgo.callback): turns the HTTP answer into T and receives
// the result on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Called on a background thread with the raw answer; returns the body as T. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
