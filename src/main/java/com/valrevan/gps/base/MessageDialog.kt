/*
 * Builds a two-button message dialog whose setters only store values in fields and return the
 * dialog for chaining; bindViews copies those values onto the DialogTipsBinding views inside
 * onCreate, so every setting must be made before the dialog is first shown. A click dismisses the
 * dialog as configured, then reports to the listener with 0 for cancel and confirmWhich for
 * confirm. onStart makes the window transparent and full width each time the dialog is shown.
 */
package com.valrevan.gps.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.valrevan.gps.databinding.DialogTipsBinding
import com.valrevan.gps.listener.DialogClickListener
import com.valrevan.gps.util.toVisibility

class MessageDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogTipsBinding

    private var title: String = ""

    private var message: String = ""

    private var cancelListener: DialogClickListener? = null

    private var cancelText: String = ""

    private var confirmText: String = ""

    /**
     * Applied in bindViews to both back-key cancel and outside-touch cancel.
     */
    private var cancelable: Boolean = true

    private var cancelButtonVisible: Boolean = true

    private var confirmListener: DialogClickListener? = null

    private var titleVisible: Boolean = true

    /**
     * Passed as the second argument to the confirm listener; the cancel listener always receives
     * 0.
     */
    private var confirmWhich: Int = 1

    private var dismissOnConfirm = true

    private var dismissOnCancel = true

    /**
     * Leaves dismissOnCancel as it was, so a cancel click still dismisses unless the
     * three-argument overload has set it to false.
     */
    fun setCancelText(
        cancel: String, listener: DialogClickListener? = null
    ): MessageDialog {
        cancelText = cancel
        cancelListener = listener
        return this
    }

    fun setCancelText(
        cancel: String,
        dismissOnCancel: Boolean,
        listener: DialogClickListener? = null
    ): MessageDialog {
        cancelText = cancel
        this.dismissOnCancel = dismissOnCancel
        cancelListener = listener
        return this
    }

    /**
     * 设置确定按钮及点击事件
     */
    fun setConfirmText(
        confirm: String, listener: DialogClickListener? = null
    ): MessageDialog {
        confirmText = confirm
        confirmListener = listener
        return this
    }

    /**
     * The set*Button, setCancel/setConfirm and setNegative/setPositiveButton variants are aliases
     * that delegate to setCancelText or setConfirmText unchanged.
     */
    fun setCancelButton(cancel: String, listener: DialogClickListener? = null) =
        setCancelText(cancel, listener)

    fun setCancelButton(cancel: String, dismissOnCancel: Boolean, listener: DialogClickListener? = null) =
        setCancelText(cancel, dismissOnCancel, listener)

    fun setCancel(cancel: String, listener: DialogClickListener? = null) = setCancelText(cancel, listener)

    fun setConfirmButton(confirm: String, listener: DialogClickListener? = null) =
        setConfirmText(confirm, listener)

    fun setConfirm(confirm: String, listener: DialogClickListener? = null) = setConfirmText(confirm, listener)

    fun setNegativeButton(cancel: String, listener: DialogClickListener? = null) = setCancelText(cancel, listener)

    fun setPositiveButton(confirm: String, listener: DialogClickListener? = null) = setConfirmText(confirm, listener)

    /**
     * 是否显示取消按钮
     */
    fun setCancelButtonVisible(visibility: Boolean): MessageDialog {
        cancelButtonVisible = visibility
        return this
    }

    /**
     * 点击窗口外能否消失
     */
    fun setDismissible(canceled: Boolean): MessageDialog {
        cancelable = canceled
        return this
    }

    /**
     * 消息主体
     */
    fun setMessage(message: String): MessageDialog {
        this.message = message
        return this
    }

    /**
     * 窗口标题
     */
    fun setDialogTitle(title: String): MessageDialog {
        this.title = title
        return this
    }

    /**
     * 是否显示标题
     */
    fun setTitleVisible(visibility: Boolean): MessageDialog {
        titleVisible = visibility
        return this
    }

    private fun bindViews() {
        // cancelable drives both calls, so turning it off also blocks the back key, not only
        // outside touches.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        // Empty strings keep whatever text the layout already defines for the title and both
        // buttons; an empty message instead hides the content view.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        if (TextUtils.isEmpty(message)) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.text = message
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.text = cancelText
        }
        binding.tvCancel.setOnClickListener(::onCancelClick)
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.text = confirmText
        }
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
        // viewLine2 shares the cancel button's visibility, so hiding cancel also removes its
        // divider line.
        binding.tvCancel.visibility = cancelButtonVisible.toVisibility()
        binding.viewLine2.visibility = cancelButtonVisible.toVisibility()
        binding.tvTitle.visibility = titleVisible.toVisibility()
    }

    private fun onCancelClick(view: View) {
        // Dismissal happens before the listener runs, so anything the listener opens appears after
        // this dialog is already gone.
        if (dismissOnCancel) dismiss()
        cancelListener?.onClick(this, 0)
    }

    private fun onConfirmClick(view: View) {
        if (dismissOnConfirm) dismiss()
        confirmListener?.onClick(this, confirmWhich)
    }

    /**
     * Views are bound only here; Dialog calls onCreate only on the first show, so setter calls
     * after that do not reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // A transparent background lets the layout's own background show; width is forced to
            // match the parent and height wraps the content.
            it.setBackgroundDrawable(ColorDrawable(0))
            val wLayoutParams = it.attributes
            wLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            wLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wLayoutParams
        }
    }
}
