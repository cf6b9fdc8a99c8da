package com.valrevan.gps.listener

import android.view.View

/**
 * Click on a command preview button; the second value is the button's action or selected index.
 */
fun interface CommandPreviewListener {
    fun onClick(view: View, value: Int)
}
