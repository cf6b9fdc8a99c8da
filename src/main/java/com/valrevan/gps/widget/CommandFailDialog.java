/*
 * with() keeps one static instance and builds a new one when asked for a different context.
 * dismiss() clears the static reference only when the stored instance is the one being dismissed,
 * so a newer cached dialog survives.
 */
package com.valrevan.gps.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.valrevan.gps.R;
import com.valrevan.gps.databinding.DialogCommandFailBinding;

/**
 * Tells that a command failed (VoicePromptDialog). Like VoiceTipsDialog, with() hands out one
 * shared instance until dismiss() clears it.
 */
public class CommandFailDialog extends Dialog {

    private static CommandFailDialog dialog;

    public CommandFailDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(DialogCommandFailBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Widens the window to the screen width once the content is set.
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(param);
    }

    public static CommandFailDialog with(Context context) {
        // A dialog built with a theme holds its context wrapped, so the wrapped base is compared
        // with the caller's context.
        if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
            dialog = new CommandFailDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialog == this) dialog = null;
    }
}
