/*
 * Adds a lazily created presenter to the swipe-back activity. getPresenter builds it through
 * createPresenter on first use and reattaches this activity whenever the presenter reports itself
 * detached.
 */
package com.cyriro.ui.activity;

import com.cyriro.presenter.Presenter;
import com.cyriro.ui.interf.PresenterHost;

/**
 * 此类为传入P类的界面父类
 * 内部来创建P类，页面销毁时detachView
 *
 */
public abstract class BasePActivity<P extends Presenter> extends BaseSwipeBackActivity
        implements PresenterHost<P> {

    public P presenter;

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null && !presenter.isAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If no presenter exists yet, getPresenter creates and attaches one before it is detached
        // here. Clearing the field means a later call builds a fresh presenter.
        if (getPresenter() != null){
            getPresenter().detachView();
        }
        presenter = null;
    }
}
