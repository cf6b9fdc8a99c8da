/*
 * Base activity that drives the PageContract hooks. onCreate sets the layout from getLayoutId,
 * records itself as context and the content view as rootView, then calls initView, initListeners
 * and initData in order. It finally builds a cancelable loading tip dialog and a TipDialogManager,
 * which onDestroy releases.
 */
package com.cyriro.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyriro.R$string;
import com.cyriro.ui.interf.PageContract;
import com.cyriro.utils.ui.TipDialogManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 仅实现PageContract，没有侧滑关闭页面栈的activity
 *
 */
public abstract class BaseActivity extends SupportActivity implements PageContract {
    public Context context;

    public View rootView;
    public QMUITipDialog loadingDialog;
    public TipDialogManager loadingHelper;

    public long lastClickTime = 0L;//最后点击时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        rootView = findViewById(android.R.id.content);

        // loadingDialog and loadingHelper stay null until initLoading runs after these three
        // hooks, so a subclass cannot show the loading dialog from initView, initListeners or
        // initData.
        initView();
        initListeners();
        initData();
        initLoading();
    }

    //同Fragment使用
    public final void initLoading() {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R$string.stringThree))
                .create();
        loadingDialog.setCancelable(true);
        loadingHelper = new TipDialogManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingHelper is null if onCreate never reached initLoading.
        if (loadingHelper != null) {
            loadingHelper.release();
        }
    }
}
