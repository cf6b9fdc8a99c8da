/*
 * Shows an on/off picker for the device's WiFi and sends the chosen order. The initial selection
 * comes from the passed state: "0" selects index 1 (off), anything else selects index 0 (on).
 * Sending stores the chosen order so the prompt's retry action (3) can send it again. The base
 * class drives the rest: onCommandTick swaps the picker for a loading prompt, and finishCommand
 * shows failure or success. Success, or closing the prompt with any other action, reports 0 to the
 * listener.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogLedCommandBinding
import com.valrevan.gps.listener.CommandResultListener

/**
 * WiFi 开关命令弹窗
 */
class WifiCommandDialog : BaseCommandDialog<DialogLedCommandBinding>(DialogLedCommandBinding::inflate) {

    /**
     * Used both as the picker's title and as the loading prompt's text.
     */
    private var title = StringUtils.getString(R.string.wifi_command_title)
    /**
     * Overwritten in onCreate; a missing key gives null, which selects index 0.
     */
    private var stateValue: String? = "1"
    private var orderOn: String? = null
    private var orderOff: String? = null

    /**
     * The last order sent, kept for the retry action; null until the first send.
     */
    private var selectedOrder: String? = null

    /**
     * Set directly by newInstance, not through the arguments bundle.
     */
    private var resultListener: CommandResultListener? = null

    companion object {
        @JvmStatic
        fun newInstance(on: String, orderOn: String, orderOff: String, listener: CommandResultListener?): WifiCommandDialog {
            val dialog = WifiCommandDialog()
            dialog.resultListener = listener
            val arg = Bundle().apply {
                putString("parameter_key0", on)
                putString("parameter_key1", orderOn)
                putString("parameter_key2", orderOff)
            }
            dialog.arguments = arg
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stateValue = it.getString("parameter_key0")
            orderOn = it.getString("parameter_key1")
            orderOff = it.getString("parameter_key2")
        }
    }

    private fun initView() {
        viewBinding.run {
            // E.g. state "0" selects index 1; sending index 1 picks orderOff with "on" set to 0.
            viewLed.setTitle(title)
                .setIndex(if (stateValue == "0") 1 else 0)
                .addCancelAction { _, _ ->
                    dismissAllowingStateLoss()
                }
                .addSendAction { _, index ->
                    selectedOrder = if (index == 0) orderOn else orderOff
                    selectedOrder?.let {
                        sendCommand(it, toJsonObjectString("on", if (it == orderOn) 1 else 0))
                    }
                }
                .show()
            // Action 3 resends the stored order; any other action reports 0 and closes.
            viewPrompt.listener = CommandActionListener { pressed ->
                when (pressed) {
                    // resend the last selected order
                    3 -> selectedOrder?.let {
                        // Does nothing if no order has been sent yet.
                        sendCommand(it, toJsonObjectString("on", if (it == orderOn) 1 else 0))
                    }

                    else -> {
                        resultListener?.onResult(0)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            // Other command types change nothing here.
            when (commandType) {
                // failure
                3 -> viewPrompt.showFail(result, tips)
                // success
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    // The dialog stays open on success until the user acts on the prompt.
                    resultListener?.onResult(0)
                }
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.run {
            // The picker is hidden on every tick while the countdown shows.
            viewLed.setVisibility(View.GONE)
            viewPrompt.showLoading(millis, title)
        }
    }
}
