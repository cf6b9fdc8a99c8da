/*
 * Lets the user choose between two command strings, an on and an off variant, and sends the chosen
 * one with a JSON flag. newInstance passes stateValue and both strings through the Bundle, and
 * sets the result listener directly on the instance. The choice made in the send action is kept in
 * currentOrder so the prompt can resend it. The listener receives onResult(0) on success and when
 * the prompt is closed. Tick callbacks hide the selector and show a loading prompt.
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
 * @描述: Lbs控制弹窗
 *
 */
class LbsCommandDialog : BaseCommandDialog<DialogLedCommandBinding>(
    DialogLedCommandBinding::inflate) {
    private var title = StringUtils.getString(R.string.V7)
    /**
     * Defaults to "1", but onCreate overwrites it with the Bundle value, which may be null. Any
     * value other than "0" preselects index 0.
     */
    private var stateValue: String? = "1"
    private var onOrder: String? = null
    private var offOrder: String? = null

    /**
     * Last order picked in the send action, so a resend from the prompt repeats the same command.
     * It is null until the first send.
     */
    private var currentOrder: String? = null
    /**
     * Set only through newInstance and not kept in the Bundle, so it is null if the dialog is
     * recreated from its arguments.
     */
    private var listener: CommandResultListener? = null

    companion object{

        @JvmStatic
        fun newInstance(stateValue:String,onOrder:String,offOrder:String,listener:CommandResultListener?): LbsCommandDialog {
            val dialog = LbsCommandDialog()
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
            // Example: stateValue "0" preselects index 1. In the send action, pos 0 picks onOrder
            // and any other pos picks offOrder.
            viewLed.setTitle(title)
                .setIndex(if ("0" == stateValue) 1 else 0)
                .addCancelAction { _, _ ->
                    dismissAllowingStateLoss()
                }
                .addSendAction { _, pos ->
                    val order = if (pos == 0) onOrder else offOrder
                    currentOrder = order
                    // When the chosen string is null, nothing is sent, but currentOrder is still
                    // set to null, so a later resend also does nothing.
                    if (order != null) {
                        // The "on" flag comes from comparing the string with onOrder, not from
                        // pos. onOrder sends 1, offOrder sends 0, and equal strings would both
                        // send 1.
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
                    // Closing from the prompt reports onResult(0) before dismissing, just as
                    // success does.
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
            // Only type 4 notifies the listener. Type 3 shows the failure and leaves the prompt's
            // buttons to resend or close.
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
            // The selector stays hidden from the first tick, so the user cannot pick again until
            // the dialog is reopened.
            viewLed.visibility = View.GONE
            viewPrompt.showLoading(tick, title)
        }
    }
}
