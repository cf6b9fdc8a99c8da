/*
 * Shows a one-button notice dialog. The body text comes from message, and the title and confirm
 * label override the layout's text only when they are set. The dialog cannot be cancelled by an
 * outside touch or back press. When it is destroyed, it clears the shared tips-showing flag in
 * AppSession.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsSingleBinding
import com.valrevan.gps.persistence.AppSession

class CommonSingleTipsDialog constructor() :
    BaseDialogFragment<DialogTipsSingleBinding>(DialogTipsSingleBinding::inflate), View.OnClickListener {

    /**
     * Must be assigned before the view is created, because initView reads it and an unset lateinit
     * property throws.
     */
    lateinit var message: String

    var confirmText: String? = null
    var title: String? = null

    private fun initView() {
        viewBinding.run {
            tvConfirm.setOnClickListener(this@CommonSingleTipsDialog)
            tvContent.text = message
            confirmText?.let { tvConfirm.text = it }
            title?.let { tvTitle.text = it }
            tvCancel.setOnClickListener { dismiss() }
        }
    }

    override fun onDialogShown() {
        // With cancelling turned off, the confirm and cancel buttons are the only ways to close
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                tvConfirm.id -> {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSession.setTipsDialogShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
