/*
 * Shows a loading message in a dialog that neither the back button nor a tap outside can close, so
 * the code that shows it must also dismiss it. The dialog adds no dim over the screen behind it.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.CommandResultListener

/**
 * 弹框；加载中
 */
class LoadingDialog(private var listener: CommandResultListener? = null) :
    BaseDialogFragment<DialogRecordCommandBinding>(DialogRecordCommandBinding::inflate) {

    private fun initView() {
        viewBinding.tvLoading.text = getString(R.string.loading)
    }


    override fun onDialogShown() {
        // A dim amount of 0 leaves the screen behind fully visible.
        dialog?.window?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

}
