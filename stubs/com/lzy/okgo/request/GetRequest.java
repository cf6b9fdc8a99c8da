/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: a GET request.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;


public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.get();
    }
}
