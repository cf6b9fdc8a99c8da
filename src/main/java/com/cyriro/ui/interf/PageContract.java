/*
 * Hooks that base pages call in order: layout, views, listeners, data.
 */
package com.cyriro.ui.interf;

/**
 * 页面接口
 *
 */

public interface PageContract {
    int getLayoutId();
    
    void initView();
    
    void initListeners();
    
    void initData();

}
