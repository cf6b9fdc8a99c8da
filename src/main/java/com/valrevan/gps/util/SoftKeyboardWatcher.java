/*
 * Detects the soft keyboard opening and closing from changes in the window's visible height. The
 * constructor registers a global layout listener on the activity's decor view. Each layout pass
 * measures the visible display frame and compares its height, in pixels, with the stored
 * visibleHeight. attach builds a watcher and sets its listener in one step. The layout listener is
 * never removed, so the watcher stays reachable through the decor view's observer.
 */
package com.valrevan.gps.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

//监听键盘是否被点亮
public class SoftKeyboardWatcher {
    public View decorView;
    public KeyboardListener listener;
    public int visibleHeight;

    public static void attach(Activity activity, KeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                //r  将视图的可见大小放到 Rect 中
                decorView.getWindowVisibleDisplayFrame(r);

                //获取可见区域的高度
                int visibleHeight = r.height();

                System.out.println("" + visibleHeight);
                // The first pass only records a baseline height. Changes seen before setListener
                // is called still move the baseline, but they are not reported to anyone.
                if (SoftKeyboardWatcher.this.visibleHeight == 0) {
                    SoftKeyboardWatcher.this.visibleHeight = visibleHeight;
                    return;
                }

                if (SoftKeyboardWatcher.this.visibleHeight == visibleHeight) {
                    return;
                }

                // 可见高度比之前减少超过 200，视为键盘弹出
                if (SoftKeyboardWatcher.this.visibleHeight - visibleHeight > 200) {

                    if (listener != null) {

                        listener.onKeyboardShown(SoftKeyboardWatcher.this.visibleHeight - visibleHeight);

                    }

                    // The baseline moves only after a change of more than 200 pixels, so smaller
                    // changes are measured against the old value. For example, with a baseline of
                    // 2000, a drop to 1200 reports onKeyboardShown(800), and a return to 2000
                    // reports onKeyboardHidden(800).
                    SoftKeyboardWatcher.this.visibleHeight = visibleHeight;

                    return;

                }

                //  判断可见高度与之前高度的差值是否大于 200，大于则隐藏
                if (visibleHeight - SoftKeyboardWatcher.this.visibleHeight > 200) {

                    if (listener != null) {

                        listener.onKeyboardHidden(visibleHeight - SoftKeyboardWatcher.this.visibleHeight);

                    }

                    SoftKeyboardWatcher.this.visibleHeight = visibleHeight;

                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    //自定义的键盘监听接口
    public interface KeyboardListener {

        //键盘隐藏

        void onKeyboardHidden(int heightHidden);

        //键盘点亮

        void onKeyboardShown(int heightShown);

    }
}
