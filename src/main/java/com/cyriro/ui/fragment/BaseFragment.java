/*
 * Base fragment that keeps its inflated root view across view re-creation. The first onCreateView
 * with a positive getLayoutId inflates it and runs initView, initListeners, initData and then
 * initLoading. Later calls detach the cached view from its old parent and return it again. context
 * comes from onAttach, so it is set before onCreateView builds the loading dialog.
 */
package com.cyriro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyriro.R$string;
import com.cyriro.ui.interf.PageContract;
import com.cyriro.utils.ui.TipDialogManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements PageContract {
    public Context context;
    public View rootView;

    public QMUITipDialog loadingDialog;
    public TipDialogManager loadingHelper;

    private void initLoading() {
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R$string.stringThree))
                .create();
        loadingDialog.setCancelable(true);
        loadingHelper = new TipDialogManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With getLayoutId at 0 or below and no cached view, nothing is inflated and null is
        // returned, so the fragment has no view and none of the hooks run.
        if ((rootView == null) && (getLayoutId() > 0)) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();
            initListeners();
            initData();
            initLoading();
        } else if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // The cached view must leave its old parent, because a view that still has a parent
            // cannot be added to the new container.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingHelper is null if the view was never inflated.
        if (loadingHelper != null) {
            loadingHelper.release();
        }
    }
}
