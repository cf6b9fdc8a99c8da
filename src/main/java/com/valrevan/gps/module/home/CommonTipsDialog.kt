/*
 * Shows a two-button confirm/cancel dialog with a message, where label and title defaults come
 * from string resources. Each button dismisses the dialog and then calls its optional listener.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsBinding

/**
 * Passing null for a label or the title keeps the layout's own text, because initView only
 * overrides values that are not null.
 */
class CommonTipsDialog(
    var message: String,
    var confirmText: String? = StringUtils.getString(R.string.dialog_button_default),
    var cancelText: String? = StringUtils.getString(R.string.cancel),
    var title: String? = StringUtils.getString(R.string.dialog_title_default)
) :
    BaseDialogFragment<DialogTipsBinding>(DialogTipsBinding::inflate), View.OnClickListener {

    /**
     * Both listeners are optional; with none set, a button only closes the dialog.
     */
    var confirmListener: ConfirmListener? = null
    var cancelListener: CancelListener? = null

    interface ConfirmListener {
        fun onConfirm()
    }

    interface CancelListener {
        fun onCancel()
    }

    private fun initView() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@CommonTipsDialog)
            tvConfirm.setOnClickListener(this@CommonTipsDialog)
            tvContent.text = message
            confirmText?.let { tvConfirm.text = it }
            title?.let { tvTitle.text = it }
            cancelText?.let { tvCancel.text = it }
        }
    }

    /**
     * Changes the bound confirm view, so it needs the dialog's view to exist already.
     */
    fun highlightConfirm() {
        viewBinding.tvConfirm.setTextColor(ColorUtils.getColor(R.color.dialog_confirm_highlight))
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                tvCancel.id -> {
                    // Dismissing with state loss allowed lets the click still work after the host
                    // has saved its state; the listener runs after the dismiss request.
                    dismissAllowingStateLoss()
                    cancelListener?.onCancel()
                }

                tvConfirm.id -> {
                    dismissAllowingStateLoss()
                    confirmListener?.onConfirm()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
