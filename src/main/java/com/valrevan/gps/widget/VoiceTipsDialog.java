/*
 * Shows a full-width prompt dialog with title, message, confirm and cancel texts, shared through a
 * static instance. Callers get it from with(), adjust the texts through setters, then show it. The
 * setters ignore empty input and return the dialog for chaining. Cancel closes it, while confirm
 * closes it and opens the voice help screen. By default only the buttons close it.
 */
package com.valrevan.gps.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.module.record.VoiceHelpActivity;

public class VoiceTipsDialog extends Dialog {

    /**
     * Single shared instance. with() returns it unchanged even for a different context, until
     * dismiss() clears it or the screen that owns it is destroyed.
     */
    private static VoiceTipsDialog dialog;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;

    public VoiceTipsDialog(Context context) {
        super(context, R.style.DialogStyle);
        // Dialog does not record its screen itself; with() reads it to drop a dialog of a destroyed screen.
        if (context instanceof Activity) setOwnerActivity((Activity) context);
        setContentView(R.layout.dialog_voice_tips);
        WindowManager.LayoutParams param = getWindow().getAttributes();
        // Only the width is forced to fill the screen; the height keeps the layout's value.
        param.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        getWindow().setAttributes(param);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            // Dismissing first also clears the shared instance before the help screen starts.
            dismiss();
            //语音使用帮助
            Intent intent = new Intent(context, VoiceHelpActivity.class);
            ActivityUtils.startActivity(intent);
        });

        // Back key and outside taps stay disabled until setCanceled(true) is called.
        setCanceled(false);
    }

    public static VoiceTipsDialog with(Context context) {
        if (dialog == null || (dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isDestroyed())) {
            dialog = new VoiceTipsDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static field makes the next with() build a fresh dialog; both buttons go
        // through here.
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * 取消按钮显示内容，为空时不修改
     *
     * @param cancel 取消文字
     */
    public VoiceTipsDialog setCancel(String cancel) {
        // Null or empty text keeps the layout's default label, the same rule the other setters
        // follow.
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        return this;
    }

    public VoiceTipsDialog setCanceled(boolean canceled) {
        setCanceledOnTouchOutside(canceled);
        setCancelable(canceled);
        return this;
    }

    public VoiceTipsDialog setConfirm(String confirm) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        return this;
    }

    public VoiceTipsDialog setMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public VoiceTipsDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }
}
