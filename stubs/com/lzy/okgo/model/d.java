/*
 * Stands in for OkGo (com.lzy.okgo), which no registry serves. `model.d` is the shrunk name of
 * its Response; the app's code names it both ways, so here `d` is the Response it hands out.
 */
package com.lzy.okgo.model;

public class d<T> extends Response<T> {
    public d(T body, Throwable exception) {
        super(body, exception);
    }
}
