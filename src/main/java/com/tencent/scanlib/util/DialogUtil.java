package com.tencent.scanlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.tencent.scanlib.model.DialogInfo;

/**
 * Builds the loading dialog of the scan screens. The dialog is only created here; the caller
 * shows and dismisses it.
 */
public class DialogUtil {

    public static Dialog createDialog(Activity activity, DialogInfo dialogInfo, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(dialogInfo.message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
