/*
 * Fragment version of BasePActivity. The presenter is created on the first getPresenter call and
 * attached to this fragment, but it is released in onDestroyView rather than onDestroy.
 */
package com.cyriro.ui.fragment;

import com.cyriro.presenter.Presenter;
import com.cyriro.ui.interf.PresenterHost;

/**
 * 此类为传入P类的界面父类
 * 内部来创建P类，页面销毁时detachView
 */
public abstract class BasePFragment<P extends Presenter> extends BaseFragment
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
    public void onDestroyView() {
        super.onDestroyView();
        // As the view is torn down, a missing presenter is created and attached before being
        // detached. Clearing the field gives the next view a new presenter.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        presenter = null;
    }
}
