package com.valrevan.gps.util

import android.content.Context
import android.widget.Toast

/**
 * One short toast per screen: a new message replaces the one still showing.
 */
class SimpleToast(private val context: Context) {
    private var toast: Toast? = null

    fun show(msg: String) {
        toast?.cancel()
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT).also { it.show() }
    }
}
