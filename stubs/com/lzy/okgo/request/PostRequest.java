/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: a POST request. u(json) is the
 * shrunk name of its upJson: the body is that JSON text (an empty body when none is set).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.d;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends d<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> u(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.post(RequestBody.create(json, JSON));
    }
}
