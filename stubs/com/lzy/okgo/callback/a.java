/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves. `callback.a` is the shrunk name of
 * its AbsCallback, with the shrunk member names the app's code overrides:
 * d(request) runs before the request is sent (the callback may still add headers),
 * e(response) converts the OkHttp response off the main thread (from the converter, `convert.a`),
 * b(response) is the success, a(response) the failure, both on the main thread.
 * The failure arrives as a(model.d) and goes on to a(model.Response), which logs it.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.d;

public abstract class a<T> implements com.lzy.okgo.convert.a<T> {

    public void d(com.lzy.okgo.request.base.d<T, ? extends com.lzy.okgo.request.base.d> request) {
    }

    public void a(d<T> response) {
        a((Response<T>) response);
    }

    public void a(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public abstract void b(Response<T> response);
}
