/*
 * Controls an on/off command pair. The user picks one of two options and the matching string is
 * sent with an "on" flag of 1 or 0. newInstance hands stateValue and the two strings over through
 * the Bundle, which onCreate reads back, while the result listener is assigned directly. initView
 * records each pick in currentOrder so the prompt can resend it, and reports onResult(0) on close.
 * finishCommand reports onResult(0) on success, and onCommandTick replaces the selector with a
 * loading prompt.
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
 *
 * @描述: 指示灯控制
 *
 */
class LedCommandDialog : BaseCommandDialog<DialogLedCommandBinding>(DialogLedCommandBinding::inflate) {
    private var title = StringUtils.getString(R.string.o7)
    /**
     * Replaced in onCreate by the Bundle value, which may be null. Only "0" selects index 1, and
     * every other value, null included, selects index 0.
     */
    private var stateValue: String? = "1"
    private var onOrder: String? = null
    private var offOrder: String? = null

    /**
     * Shared between the send action and the prompt's resend, so both send the same string. It is
     * null before any send.
     */
    private var currentOrder: String? = null
    /**
     * Not part of the Bundle, so it is lost if the fragment is recreated from its arguments.
     */
    private var listener: CommandResultListener? = null

    companion object{

        @JvmStatic
        fun newInstance(stateValue:String,onOrder:String,offOrder:String,listener:CommandResultListener?): LedCommandDialog {
            val dialog = LedCommandDialog()
            dialog.listener = listener
            val bundle = Bundle().apply {
                putString("parameter_key0", stateValue)
                putString("parameter_key1", onOrder)
                putString("parameter_key2", offOrder)
            }
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stateValue = it.getString("parameter_key0")
            onOrder = it.getString("parameter_key1")
            offOrder = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.run {
            // Example: stateValue "1" preselects index 0. Sending from pos 0 chooses onOrder, and
            // any other pos chooses offOrder.
            viewLed.setTitle(title)
                .setIndex(if ("0" == stateValue) 1 else 0)
                .addCancelAction { _, _ ->
                    dismissAllowingStateLoss()
                }
                .addSendAction { _, pos ->
                    val order = if (pos == 0) onOrder else offOrder
                    currentOrder = order
                    // A null string skips sending, yet currentOrder is already null, so position 3
                    // in the prompt then does nothing too.
                    if (order != null) {
                        // The flag is decided by string equality with onOrder: onOrder gives 1 and
                        // offOrder gives 0. If both strings are equal, 1 is sent either way.
                        sendCommand(order, toJsonObjectString("on", if (order == onOrder) 1 else 0))
                    }
                }
                .show()
            // 3: 重新发送, 其他: 关闭
            viewPrompt.listener = CommandActionListener { pos ->
                if (pos == 3) {
                    val order = currentOrder
                    if (order != null) {
                        sendCommand(order, toJsonObjectString("on", if (order == onOrder) 1 else 0))
                    }
                } else {
                    // Any prompt position except 3 notifies the listener with 0 and closes.
                    listener?.onResult(0)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun finishCommand(
        commandType: Int,
        result: String?,
        tstName: String,
        withCommand: Boolean
    ) {
        super.finishCommand(commandType, result, tstName, withCommand)
        viewBinding.run {
            // Type 4 shows success and notifies the listener. Type 3 only shows the failure,
            // leaving resend or close to the prompt.
            when (commandType) {
                4 -> {
                    viewPrompt.showSuccess(result, tstName)
                    listener?.onResult(0)
                }
                3 -> {
                    viewPrompt.showFail(result, tstName)
                }
            }
        }
    }

    override fun onCommandTick(tick: Int) {
        super.onCommandTick(tick)
        viewBinding.run {
            // Hiding the selector here means further picks are impossible once ticking starts.
            viewLed.visibility = View.GONE
            viewPrompt.showLoading(tick, title)
        }
    }
}
