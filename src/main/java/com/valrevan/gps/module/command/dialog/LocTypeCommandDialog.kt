/*
 * Chooses between two command strings whose option buttons get their own labels, and sends the
 * picked string with a "type" flag of 1 or 0. stateValue and both strings pass through the Bundle
 * from newInstance to onCreate, while the result listener is assigned directly on the instance.
 * The send action stores its pick in currentOrder, and the prompt uses it for resending. The
 * listener receives onResult(0) after a success or when the prompt is closed. Once ticking starts,
 * the selector is hidden behind a loading prompt.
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
 * @描述: 定位控制
 *
 */
class LocTypeCommandDialog : BaseCommandDialog<DialogLedCommandBinding>(DialogLedCommandBinding::inflate) {
    private var title = StringUtils.getString(R.string.Uh)
    /**
     * After onCreate this holds the Bundle value, possibly null. Only "0" leads to index 1, and
     * everything else leads to index 0.
     */
    private var stateValue: String? = "1"
    private var onOrder: String? = null
    private var offOrder: String? = null

    /**
     * Remembers the last picked string for the prompt's resend at position 3. It is null until a
     * send happens or when the picked string was null.
     */
    private var currentOrder: String? = null
    /**
     * Held only on the instance and not in the Bundle, so it is null if the dialog is rebuilt from
     * its arguments.
     */
    private var listener: CommandResultListener? = null

    companion object{

        @JvmStatic
        fun newInstance(stateValue:String,onOrder:String,offOrder:String,listener:CommandResultListener?): LocTypeCommandDialog {
            val dialog = LocTypeCommandDialog()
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
            // The two button labels come from string resources, which differs from the other
            // on/off dialogs that keep the default texts.
            viewLed.setTitle(title)
                .setBtnText1(getString(R.string.Bd))
                .setBtnText2(getString(R.string.Cd))
                .setIndex(if ("0" == stateValue) 1 else 0)
                .addCancelAction { _, _ ->
                    dismissAllowingStateLoss()
                }
                .addSendAction { _, pos ->
                    val order = if (pos == 0) onOrder else offOrder
                    currentOrder = order
                    // A null pick sends nothing and leaves currentOrder null, so resend is also a
                    // no-op.
                    if (order != null) {
                        // The "type" value is found by comparing with onOrder rather than reading
                        // pos: onOrder sends 1 and offOrder sends 0. Equal strings would always
                        // send 1.
                        sendCommand(order, toJsonObjectString("type", if (order == onOrder) 1 else 0))
                    }
                }
                .show()
            // 3: 重新发送, 其他: 关闭
            viewPrompt.listener = CommandActionListener { pos ->
                if (pos == 3) {
                    val order = currentOrder
                    if (order != null) {
                        sendCommand(order, toJsonObjectString("type", if (order == onOrder) 1 else 0))
                    }
                } else {
                    // Every prompt position other than 3 reports 0 to the listener and then
                    // dismisses.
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
            // Type 4 shows success and reports 0 to the listener. Type 3 shows failure without
            // notifying.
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
            // The selector is hidden for good once ticking starts, and only the prompt stays
            // interactive.
            viewLed.visibility = View.GONE
            viewPrompt.showLoading(tick, title)
        }
    }
}
