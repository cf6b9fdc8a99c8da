package com.valrevan.gps.listener;

import android.app.Dialog;

/**
 * Click on a dialog button, with the dialog and the button's which value.
 */
public interface DialogClickListener {
    void onClick(Dialog dialog, int which);
}
