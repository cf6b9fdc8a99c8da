/*
 * Factory hook that presenter base pages call lazily from getPresenter.
 */
package com.cyriro.ui.interf;

/**
 * 获取Presenter
 *
 */

public interface PresenterHost<P> {
    P createPresenter();
}
