/*
 * Shows a pet-leaving alert that cannot be closed by touching outside it and offers cancel, close
 * or a jump to the walk-pet function. Callers attach an optional DialogClickListener through the
 * chaining setter before showing. Cancel and close both dismiss and then report to that listener
 * with 0. The walk-pet button dispatches function code -15 and dismisses without notifying the
 * listener.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetLeavingBinding
import com.valrevan.gps.listener.DialogClickListener
import com.valrevan.gps.util.DeviceFunctionDispatcher

class DialogPetLeaving : BaseDialogFragment<DialogPetLeavingBinding>(DialogPetLeavingBinding::inflate), View.OnClickListener {

    private var listener: DialogClickListener? = null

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
     * Returns this so the listener can be set in the same chain that creates the dialog.
     */
    fun setListener(listener: DialogClickListener?):DialogPetLeaving {
        this.listener = listener
        return this
    }

    fun initView() {
        viewBinding.run {
            ivClose.setOnClickListener(this@DialogPetLeaving)
            tvCancel.setOnClickListener(this@DialogPetLeaving)
            tvGoToWalkPet.setOnClickListener(this@DialogPetLeaving)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                // Cancel and close share one branch and both pass 0, so the listener cannot tell
                // which was tapped.
                tvCancel.id,ivClose.id -> {
                    dismiss()
                    listener?.onClick(dialog,0)
                }
                tvGoToWalkPet.id -> {
                    DeviceFunctionDispatcher.openFunction(requireActivity(), -15)
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only outside taps are blocked here; isCancelable is not changed in this class.
        dialog?.setCanceledOnTouchOutside(false)
        initView()
    }

}
