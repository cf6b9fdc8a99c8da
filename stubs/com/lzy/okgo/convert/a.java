/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves. `convert.a` is the shrunk name of
 * its converter: e(response) turns an OkHttp response into the result type.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface a<T> {
    T e(Response response) throws Throwable;
}
