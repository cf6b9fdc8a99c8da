package com.cyriro.utils.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows one tip dialog at a time: a new tip replaces the one showing, and each tip closes by
 * itself after a short while. release() closes the current tip (call it when the page goes).
 */
public class TipDialogManager {

    private static final long TIP_DURATION_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog current;
    private final Runnable dismissRunnable = this::dismissCurrent;

    public void show(Dialog dialog) {
        handler.removeCallbacks(dismissRunnable);
        dismissCurrent();
        current = dialog;
        dialog.show();
        handler.postDelayed(dismissRunnable, TIP_DURATION_MS);
    }

    public void release() {
        handler.removeCallbacks(dismissRunnable);
        dismissCurrent();
    }

    private void dismissCurrent() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
