/*
 * A loading dialog with an optional message. setMessage stores the text, and onCreate applies it
 * once when the view is inflated, so it must be called before the dialog is first shown. onStart
 * makes the window transparent, full width and undimmed.
 */
package com.valrevan.gps.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import com.valrevan.gps.databinding.DialogLoadingBinding

/**
 * Loading dialog
 */
class LoadingDialog(context: Context) : Dialog(context) {

    /**
     * When this is null or empty, the layout's own text stays.
     */
    private var message: String? = ""
    private lateinit var viewBinding: DialogLoadingBinding


    /**
     * Set message
     */
    fun setMessage(message: String?): LoadingDialog {
        // Only onCreate reads this, so a later change does not update a dialog that has already
        // been created.
        this.message = message
        return this
    }

    /**
     * On create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside do not close the dialog; its cancelable flag is not changed here.
        setCanceledOnTouchOutside(false)
        viewBinding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (!TextUtils.isEmpty(message)) {
            viewBinding.tvContent.text = message
        }
    }

    override fun onStart() {
        super.onStart()
        // The window can be null, so the layout is adjusted only when it exists.
        val window = window
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            // A dim amount of zero leaves the screen behind the dialog at full brightness.
            window.setDimAmount(0F)
        }
    }

}
