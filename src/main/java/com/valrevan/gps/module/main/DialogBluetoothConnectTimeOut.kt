/*
 * Tells the user that a Bluetooth connection timed out, offering close or rescan. The caller
 * registers the rescan action with setOnRescanCallback. Tapping rescan runs that action and then
 * dismisses, while close only dismisses.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogBluetoothConnectTimeOutBinding

/**
 * 蓝牙连接超时不存在弹窗
 */
class DialogBluetoothConnectTimeOut :
    BaseDialogFragment<DialogBluetoothConnectTimeOutBinding>(DialogBluetoothConnectTimeOutBinding::inflate),
    View.OnClickListener {

    /**
     * Optional. When it is null, rescan behaves just like close.
     */
    private var onRescanCallback: (() -> Unit)? = null

    override fun onDialogShown() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                // Screen width minus 64dp, e.g. 1080px at density 3 gives 888px.
                width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64f))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 设置重试回调
     */
    fun setOnRescanCallback(callback: (() -> Unit)?) {
        onRescanCallback = callback
    }

    /**
     * Called from onViewCreated, so the binding already exists when the listeners are attached.
     */
    fun initView() {
        viewBinding.apply {
            ivClose.setOnClickListener(this@DialogBluetoothConnectTimeOut)
            tvRescan.setOnClickListener(this@DialogBluetoothConnectTimeOut)
        }
    }

    override fun onClick(v: View?) {
        val vid = v?.id
        with(viewBinding) {

            when (vid) {
                ivClose.id -> {
                    dismiss()
                }

                tvRescan.id -> {
                    // Runs the callback before dismissing, while this fragment is still showing.
                    onRescanCallback?.invoke()
                    dismiss()
                }
            }
        }
    }
}
