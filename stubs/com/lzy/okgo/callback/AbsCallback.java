/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: its AbsCallback, with the members
 * the app's code overrides:
 * onStart(request) runs before the request is sent (the callback may still add headers),
 * convertResponse(response) converts the OkHttp response off the main thread (from the Converter),
 * onSuccess(response) is the success, onError(response) the failure (here it logs it), both on the
 * main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements com.lzy.okgo.convert.Converter<T> {

    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
    }

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public abstract void onSuccess(Response<T> response);
}
