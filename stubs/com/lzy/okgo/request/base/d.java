/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves. `request.base.d` is the shrunk
 * name of its Request (T = result type, R = the request type itself, for chaining), with the
 * shrunk member names the app's code calls: s(tag) sets the request tag, q(name, value) a header
 * (a null value is not sent), d(callback) runs the request on OkHttp and answers through the
 * callback.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class d<T, R extends d> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected d(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R s(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R q(String name, String value) {
        if (value != null) {
            headers.set(name, value);
        }
        return (R) this;
    }

    /** Sets the HTTP method and body of the request. */
    protected abstract Request.Builder method(Request.Builder builder);

    public void d(final com.lzy.okgo.callback.a<T> callback) {
        callback.d(this);
        Request request = method(new Request.Builder().url(url).headers(headers.build()).tag(tag)).build();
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
                    body = callback.e(response);
                } catch (Throwable t) {
                    response.close();
                    fail(callback, t);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b(new com.lzy.okgo.model.d<T>(body, null));
                    }
                });
            }
        });
    }

    private void fail(final com.lzy.okgo.callback.a<T> callback, final Throwable t) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.a(new com.lzy.okgo.model.d<T>(null, t));
            }
        });
    }
}
