/*
 * Dialog for editing a shock level. newInstance packs the initial level, the range and the command
 * format into the arguments, and onCreate reads them back before the view is built. Send checks
 * the typed value against the range and, when it is valid, fills the format and passes the result
 * to sendCommand with a JSON object under "level". Ticks swap the editor for the loading prompt,
 * and finishCommand shows failure for type 3 or success for type 4.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogShockEditBinding
import com.valrevan.gps.listener.CommandResultListener

class EditShockCommandDialog : BaseCommandDialog<DialogShockEditBinding>(
    DialogShockEditBinding::inflate
), View.OnClickListener {

    /**
     * Kept outside the arguments Bundle, so only newInstance sets it; while it is null, results
     * are simply not reported.
     */
    private var listener: CommandResultListener? = null
    private var level: String? = null // 默认显示的震动等级
    private var minLevel = 0 // 最小等级
    private var maxLevel = 0 // 最大等级
    private var orderFormat: String? = null // 格式

    private var loadingTitle: String = StringUtils.getString(R.string.shock_setting_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            level = getString("parameter_key0")
            minLevel = getInt("parameter_key1")
            maxLevel = getInt("parameter_key2")
            orderFormat = getString("parameter_key3")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
    }

    private fun initView() {
        viewBinding.run {
            level?.run {
                viewShock.edtShock.setText(level)
            }
            // The range label is shown only when both bounds are positive, yet validation in
            // onClick always uses the bounds; with both at 0, only the input "0" passes.
            if (minLevel > 0 && maxLevel > 0) {
                viewShock.tvRange.text = StringUtils.getString(R.string.setting_range) + minLevel + "-" + maxLevel
            }
        }
    }

    /**
     * 绑定页面事件
     */
    private fun bindListeners() {
        viewBinding.run {
            viewShock.btnCancel.setOnClickListener(this@EditShockCommandDialog)
            viewShock.btnSend.setOnClickListener(this@EditShockCommandDialog)
            // Any prompt action other than 3 counts as done: the listener receives 0 and the
            // dialog closes.
            viewPrompt.listener = CommandActionListener { type ->
                // 3 时重新发送指令
                if (type == 3) {
                    viewShock.btnSend.performClick()
                } else {
                    listener?.onCommandResult(0)
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                // 关闭弹窗
                viewShock.btnCancel.id -> {
                    dismissAllowingStateLoss()
                }
                // 发送指令
                viewShock.btnSend.id -> {
                    val value: String = viewShock.edtShock.text.toString()
                    // A value is rejected when it is empty, not an integer, or outside
                    // minLevel..maxLevel inclusive; the check uses != false so a non-numeric
                    // string also fails. With range 1-10, "12" and "abc" show the range toast, and
                    // "5" is sent.
                    if (value.isEmpty()) {
                        ToastUtils.showLong(R.string.input_empty_tip)

                    } else if (value.toIntOrNull()?.let { it > maxLevel || it < minLevel } != false) {
                        ToastUtils.showLong(StringUtils.getString(R.string.setting_range) + minLevel + "-" + maxLevel)
                    } else {
                        // When orderFormat is null nothing is sent and the dialog stays open;
                        // otherwise the raw text, not the parsed integer, fills the format, so
                        // input "05" is sent as "05".
                        orderFormat?.run {
                            sendCommand(String.format(orderFormat!!, value),toJsonObjectString("level", value))
                        }
                    }
                }
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.run {
            viewShock.root.visibility = View.GONE
            viewPrompt.showLoading(millis, loadingTitle)
        }
    }

    override fun finishCommand(
        commandType: Int,
        result: String?,
        tips: String,
        reply: Boolean
    ) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                3 -> {
                    viewPrompt.showFail(result, tips)
                }
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                    // Only success notifies the listener here; after a failure it is notified when
                    // the prompt is closed with a non-retry action.
                    listener?.onCommandResult(0)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            level: String,
            minLevel: Int,
            maxLevel: Int,
            orderValue: String,
            listener: CommandResultListener?,
        ): EditShockCommandDialog {
            val dialog = EditShockCommandDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putString("parameter_key0", level)
                putInt("parameter_key1", minLevel)
                putInt("parameter_key2", maxLevel)
                putString("parameter_key3", orderValue)
            }
            return dialog
        }
    }
}
