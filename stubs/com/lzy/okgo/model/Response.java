/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves: the outcome of a request as handed
 * to the callback. body() is the converted body (null when the request failed); getException() is
 * the failure.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
