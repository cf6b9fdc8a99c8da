/*
 * Resizes an activity's content view when the soft keyboard shows or hides. The constructor
 * registers a global layout listener on the first child of android.R.id.content. On every layout
 * pass, onGlobalLayout records the full height the first time and then calls resizeContent.
 * resizeContent compares the window's visible height with the root view's height and sets the
 * content height from that.
 */
package com.valrevan.gps.module.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class WebUtils {
    // 获取Activity的根视图
    public View contentView;
    // 用来设置调整后的视图高度
    public FrameLayout.LayoutParams contentParams;
    public int prevVisibleHeight;
    // Activity的根视图的高度
    public int  fullHeight;
    public boolean isFirstLayout = true;
    // 状态栏高度
    public int statusBarHeight;
    public Activity  activity;

    /**
     * The instance is not stored; the registered listener keeps it reachable for as long as the
     * view tree observer holds it.
     */
    public static void attach(Activity activity) {
        new WebUtils(activity);
    }

    public WebUtils (Activity activity)
    {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity=  activity;
        //获取到Activity最上层的View
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        //监听该布局的变化，调整Content的大小
        contentView.getViewTreeObserver().
                addOnGlobalLayoutListener(() -> onGlobalLayout());
        //获取到该布局的高度参数
        contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public final void onGlobalLayout() {
        if (isFirstLayout) {
            // 获取根视图的高度
            fullHeight = contentView.getHeight();
            isFirstLayout = false;
        }
        resizeContent();
    }

    // 修改页面布局
    public final void resizeContent() {
        // 获取当前可视高度
        int currentVisibleHeight = getVisibleHeight();

        // prevVisibleHeight starts at 0, so the first pass with a non-zero visible height always
        // resizes.
        if (currentVisibleHeight != prevVisibleHeight) {

            // 获取屏幕高度
            int rootHeight =contentView.getRootView().getHeight();

            int visibleHeightDif = rootHeight - currentVisibleHeight ;

            // 屏幕高度的四分之一，超过时视为软键盘弹出
            int heightDifference = rootHeight / 4 ;

            if (visibleHeightDif> heightDifference  ) {
                // For example, a 2000 px root with 1200 px visible gives a difference of 800,
                // which is above 2000 / 4 = 500. The height becomes 2000 - 800 + statusBarHeight,
                // so 1260 with a 60 px status bar.
                contentParams.height = rootHeight - visibleHeightDif + statusBarHeight;
            } else {
                // Restores the height recorded on the first layout pass.
                contentParams.height = fullHeight;
            }

            contentView.requestLayout();
            prevVisibleHeight = currentVisibleHeight;
        }
    }


    // 获取根视图和ToolBar Dialog的差集后的高度
    public final int getVisibleHeight() {
        Rect r = new Rect();
        // 获取根视图和ToolBar Dialog的差集后的区域
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
