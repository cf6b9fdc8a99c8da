/*
 * Base dialog that, on creation, sets the layout from getLayoutId and runs initView, initListeners
 * and initData in order. findView offers a typed findViewById for subclasses.
 */
package com.cyriro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.cyriro.ui.interf.PageContract;

public abstract class BaseDialog extends Dialog implements PageContract {
    public Context context;

    public BaseDialog(@NonNull Context context) {
        // A themeResId of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The generic return type lets callers assign to any View subclass without a cast. Naming the
     * wrong subclass fails with ClassCastException at the assignment.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * 创建居中、包裹内容的悬浮窗参数（未设置到窗口上）
     */
    public void setWindowParams() {
        WindowManager.LayoutParams p = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        p.gravity = Gravity.CENTER;
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setWindowParams();

        initView();
        initListeners();
        initData();
    }
}
