/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves. OkGo builds requests and hands
 * them to OkHttp; the app calls get(url) and post(url).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public final class OkGo {
    private static volatile OkHttpClient client;

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The shared OkHttp client every request runs on. */
    public static OkHttpClient client() {
        if (client == null) {
            synchronized (OkGo.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }
}
