/*
 * Lifecycle contract that view hosts use to bind and release a presenter.
 */
package com.cyriro.presenter;

/**
 * M-P接口
 *
 */

public interface Presenter<V> {

    void attachView(V view);

    void detachView();

    boolean isAttached();
}
