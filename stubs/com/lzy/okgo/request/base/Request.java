/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: its Request (T = result type,
 * R = the request type itself, for chaining), with the members the app's code calls: tag(tag) sets
 * the request tag, headers(name, value) a header (a null value is not sent), execute(callback)
 * runs the request on OkHttp and answers through the callback.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String name, String value) {
        if (value != null) {
            headers.set(name, value);
        }
        return (R) this;
    }

    /** Sets the HTTP method and body of the request. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(final com.lzy.okgo.callback.AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag)).build();
        OkGo.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    fail(callback, t);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new com.lzy.okgo.model.Response<T>(body, null));
                    }
                });
            }
        });
    }

    private void fail(final com.lzy.okgo.callback.AbsCallback<T> callback, final Throwable t) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new com.lzy.okgo.model.Response<T>(null, t));
            }
        });
    }
}
