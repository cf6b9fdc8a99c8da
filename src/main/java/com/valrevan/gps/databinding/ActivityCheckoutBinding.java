/*
 * Holds the root ConstraintLayout of layout R.layout.o and its single required Button. inflate
 * produces the root detached, adds it to the parent on request, and passes it to bind, which
 * builds the instance only if the button is found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * 结账页面的 ViewBinding 类
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView; // 结账页面的根视图

    @NonNull
    public final Button payButton; // 支付按钮

    // 构造函数
    private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button payButton) {
        this.rootView = rootView;
        this.payButton = payButton;
    }

    /**
     * 获取根视图
     * @return 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 ViewBinding 实例
     * @param inflater 用于填充布局的布局充气器
     * @return ViewBinding 实例
     */
    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 ViewBinding 实例
     * @param inflater 用于填充布局的布局充气器
     * @param parent 视图树的父视图
     * @param attachToParent 是否将视图附加到其父视图上
     * @return ViewBinding 实例
     */
    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches; the addView below does, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.o, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 创建 ViewBinding 实例
     * @param rootView 视图树的根视图
     * @return ViewBinding 实例
     */
    @NonNull
    public static ActivityCheckoutBinding bind(@NonNull View rootView) {
        // With only one required child, a failed lookup throws at once instead of breaking out of
        // a labeled block.
        int id = R.id.ac;
        Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (payButton == null) {
            // getResourceName converts the numeric id to its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ActivityCheckoutBinding((ConstraintLayout) rootView, payButton);
    }
}
