/*
 * Adds edge-swipe-to-close to BaseActivity through a SwipeBackActivityHelper. The helper is
 * created in onCreate after the parent's onCreate and is finished in onPostCreate.
 */
package com.cyriro.ui.activity;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends BaseActivity
        implements SwipeBackActivityBase {
    public SwipeBackActivityHelper swipeBackHelper;

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The activity is made translucent before the layout scrolls off, so whatever lies beneath
        // can show during the scroll.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public View findViewById(int id) {
        // Views not found in the activity's own hierarchy are looked up through the helper. The
        // null check covers lookups made before the helper exists, such as the rootView lookup in
        // BaseActivity.onCreate.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // swipeBackHelper is still null while BaseActivity.onCreate runs the init hooks, so
        // getSwipeBackLayout and setSwipeBackEnable work only after this onCreate returns.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }
}
