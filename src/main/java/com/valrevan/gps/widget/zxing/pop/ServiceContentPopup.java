/*
 * Height-capped bottom sheet whose Me button asks for confirmation in a MessageDialog before
 * notifying the caller. The caller's OnClickListener runs only from the dialog's cancel-side
 * button and receives the sheet's button view. The confirm-side button has an empty handler.
 */
package com.valrevan.gps.widget.zxing.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;

public class ServiceContentPopup extends BottomPopupView {
    private OnClickListener listener;
    private String content;

    /**
     * A null listener is allowed; the dialog then triggers no callback.
     */
    public ServiceContentPopup(@NonNull Context context, String content, OnClickListener onClickListener) {
        super(context);
        String title = StringUtils.getString(R.string.A9);
        this.listener = onClickListener;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.K0;
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at a fixed fraction of XPopupUtils.getScreenHeight's value. For example, 2030 ×
        // 0.18472906403940886 = 375, and the cast truncates any remainder.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.18472906403940886);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View btnCancel = findViewById(R.id.Me);
        // Each tap builds a new MessageDialog. v is captured here so the listener receives the
        // sheet's Me button rather than anything from the dialog.
        btnCancel.setOnClickListener(v -> {
            new MessageDialog(getContext())
                    .setDialogTitle(StringUtils.getString(R.string.U1))
                    .setMessage(StringUtils.getString(R.string.E))
                    .setCancelButton(StringUtils.getString(R.string.vi), (dialog, which) -> {
                        if (listener != null) listener.onClick(v);
                    })
                    .setConfirmButton(StringUtils.getString(R.string.c7), (dialog, which) -> {

                    }).show();
        });
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled instead of passing it on to the popup.
        return true;
    }
}
