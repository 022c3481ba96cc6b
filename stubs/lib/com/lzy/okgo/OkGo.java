// Stands in for OkGo (com.lzy.okgo.OkGo), the OkHttp request builder library: the two entry points
// the app calls. Requests are sent over OkHttp when execute(...) is called.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
