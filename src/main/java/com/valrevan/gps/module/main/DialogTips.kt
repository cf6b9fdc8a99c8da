/*
 * Builds a general tip dialog whose title, message, button texts, cancel and close visibility and
 * cancelability are set through chaining setters before it is shown. The setters only store values
 * in fields, and initView, run from onViewCreated, copies them onto the binding once. Values set
 * after the view is created therefore do not change what is displayed. Cancel and confirm each
 * dismiss and then call their own listener with 0, while close only dismisses.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsWithGreenBackgroundBinding
import com.valrevan.gps.listener.DialogClickListener

class DialogTips : BaseDialogFragment<DialogTipsWithGreenBackgroundBinding>(DialogTipsWithGreenBackgroundBinding::inflate),
    View.OnClickListener {

    private var confirmListener: DialogClickListener? = null
    private var title: String? = null

    private var confirmText: String? = null

    private var message: String? = null
    private var spannedMessage: Spanned? = null

    private var cancelText: String? = null

    private var cancelListener: DialogClickListener? = null

    /**
     * Defaults to true, showing the cancel button unless a caller turns it off.
     */
    private var cancelVisible: Boolean = true

    private var closeVisible: Boolean = true

    /**
     * When false, onViewCreated blocks both back-press cancelling and outside taps. When true, the
     * dialog's defaults are left alone.
     */
    private var touchable: Boolean = true

    /**
     * Width is ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(64f), written back to the window so it takes effect.
     */
    override fun onDialogShown() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f)
            it.attributes = layoutParams
        }
    }

    /**
     * This listener fires only from the cancel button, not from the close icon.
     */
    fun setCancelListener(listener: DialogClickListener?): DialogTips {
        this.cancelListener = listener
        return this
    }

    fun setConfirmListener(listener: DialogClickListener?): DialogTips {
        this.confirmListener = listener
        return this
    }

    fun setCancelText(text: String): DialogTips {
        this.cancelText = text
        return this
    }

    fun setCancelVisible(visible: Boolean): DialogTips {
        this.cancelVisible = visible
        return this
    }

    fun setCloseVisible(visible: Boolean): DialogTips {
        this.closeVisible = visible
        return this
    }

    fun setConfirmText(text: String): DialogTips {
        this.confirmText = text
        return this
    }

    fun setMessage(text: String): DialogTips {
        this.message = text
        return this
    }

    fun setTouchable(touchable: Boolean): DialogTips {
        this.touchable = touchable
        return this
    }

    fun setTitle(text: String): DialogTips {
        this.title = text
        return this
    }

    fun initView() {
        viewBinding.run {
            // TextUtils.isEmpty is true for both null and zero-length text, so an unset title
            // keeps whatever text the layout defines. The same holds for the cancel and confirm
            // labels below.
            if (!TextUtils.isEmpty(title)) tvTitle.text = title
            if (!TextUtils.isEmpty(cancelText)) tvCancel.text = cancelText
            if (!TextUtils.isEmpty(confirmText)) tvConfirmTips.text = confirmText
            if (spannedMessage != null) tvMessage.text = spannedMessage
            else if (!TextUtils.isEmpty(message)) tvMessage.text = message
            // The cancel button and its vertical divider are shown or hidden together, so no line
            // is left beside a lone confirm button.
            tvCancel.visibility = if (cancelVisible) View.VISIBLE else View.GONE
            viewLineVertical.visibility = if (cancelVisible) View.VISIBLE else View.GONE
            ivClose.visibility = if (closeVisible) View.VISIBLE else View.GONE
            ivClose.setOnClickListener(this@DialogTips)
            tvCancel.setOnClickListener(this@DialogTips)
            tvConfirmTips.setOnClickListener(this@DialogTips)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are needed: isCancelable covers the back key, and setCanceledOnTouchOutside
        // covers taps outside the window.
        if (!touchable) {
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
        }
        initView()
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                // The close icon dismisses without calling either listener.
                ivClose.id -> {
                    dismiss()
                }
                tvCancel.id -> {
                    // dismiss runs before the callback, so the listener reacts after this dialog
                    // has been asked to close.
                    dismiss()
                    cancelListener?.onClick(dialog, 0)
                }
                tvConfirmTips.id -> {
                    dismiss()
                    confirmListener?.onClick(dialog, 0)
                }
            }
        }
    }
}
