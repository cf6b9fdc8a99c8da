/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: its Converter.
 * convertResponse(response) turns an OkHttp response into the result type.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
