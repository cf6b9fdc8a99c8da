/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: a GET request.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.d;

import okhttp3.Request;

public class GetRequest<T> extends d<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}
