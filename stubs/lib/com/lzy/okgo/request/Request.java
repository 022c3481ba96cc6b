// Stands in for the common request base of OkGo (com.lzy.okgo): tag, params and an asynchronous
// execute over OkHttp whose callback runs on the main thread. R is the concrete request type, so
// that chained calls keep it; on a raw PostRequest the chain falls back to this class.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out of the request. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request in the background. A 2xx answer goes to onSuccess with the converted body;
     * any other answer goes to onError with the answer's text, a failed connection to onError with
     * a null body. Both are called on the main thread.
     */
    public void execute(final Callback<T> callback) {
        CLIENT.newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<T>(null, 0, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    Response<T> result = new Response<>(body, response.code(), null);
                    // Any non-2xx answer goes to onError here, while OkGo sends only 404 and 5xx
                    // there and converts other codes to onSuccess.
                    if (response.isSuccessful()) {
                        MAIN.post(() -> callback.onSuccess(result));
                    } else {
                        MAIN.post(() -> callback.onError(result));
                    }
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<T>(null, response.code(), e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
