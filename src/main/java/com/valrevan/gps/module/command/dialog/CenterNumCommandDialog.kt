/*
 * Lets the user view, set or clear the device's center number. On creation it queries the current
 * value, and onCommandResult fills the number field from the returned centerNumber entry. Pressing
 * send stores the field text in centerNumber and calls sendCenterNumber. That sends a delete
 * command when the number is empty, and a set command when its length passes isValidPhone.
 * Progress, failure and success come back through onCommandTick and finishCommand, which hide the
 * input panel and drive the prompt view.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogCenterCommandBinding
import com.valrevan.gps.util.stripPercentSuffix
import com.valrevan.gps.util.toJsonArray

/**
 * 中心号码
 */
class CenterNumCommandDialog() : BaseCommandDialog<DialogCenterCommandBinding>(DialogCenterCommandBinding::inflate),
    View.OnClickListener {
    /**
     * Read once, when the dialog is constructed.
     */
    private var loadingText = StringUtils.getString(R.string.center_number_loading)
    private var sendType: Int = 1
    /**
     * Holds the number taken from the field on send. A retry from the prompt reuses it instead of
     * reading the field again.
     */
    private var centerNumber: String? = null

    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        paramKv?.run {
            if (containsKey("centerNumber")) {
                // Expects the stored value to be a String.
                val phone = get("centerNumber") as String
                viewBinding.viewSos.edtNumber.setText(phone)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        queryCenterNumber()
    }

    private fun queryCenterNumber() {
        // The answer comes back later through onCommandResult, which puts any returned number into
        // the field.
        viewModel.queryCommandResult(CommandParamName.R16L_CENTER.stripPercentSuffix().toJsonArray())
    }

    private fun initView() {
        viewBinding.run {
            viewSos.tvCancel.setOnClickListener(this@CenterNumCommandDialog)
            viewSos.btnSend.setOnClickListener(this@CenterNumCommandDialog)
        }
        viewBinding.viewPrompt.listener = CommandActionListener {
            when (it) {
                3 -> {
                    // Action 3 retries with the stored centerNumber; any other action closes the
                    // dialog.
                    sendCenterNumber()
                }

                else -> {
                    dismiss()
                }
            }
        }
    }


    override fun finishCommand(
        commandType: Int,
        result: String?,
        tips: String,
        reply: Boolean,
    ) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            when (commandType) {
                3 -> viewPrompt.showFail(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(second: Int) {
        super.onCommandTick(second)
        viewBinding.run {
            viewSos.root.visibility = View.GONE
            viewPrompt.showLoading(second, loadingText)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewSos.tvCancel.id -> {
                dismiss()
            }

            viewBinding.viewSos.btnSend.id -> {
                centerNumber = viewBinding.viewSos.edtNumber.text.toString()
                sendCenterNumber()
            }
        }
    }

    fun isValidPhone(phone: String): Boolean {
        // Only the length is checked, from 8 to 20 inclusive. A 7-character entry fails, a
        // 20-character one passes, and the characters themselves are not inspected.
        return when (phone.length) {
            in 8..20 -> {
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * 发送中心号码指令
     */
    fun sendCenterNumber() {
        //如果号码为空，则发送删除指令
        if (centerNumber.isNullOrEmpty()) {
            // An empty field clears the center number by sending the delete command with an empty
            // centerNumber parameter.
            viewModel.sendCommand(
                CommandParamName.R16L_CENTER_DEL,
                toJsonObjectString("centerNumber", "")
            )
            return
        }
        centerNumber?.run {
            if (isValidPhone(this)) {
                // The number fills the set command's format slot and is also sent as the
                // centerNumber parameter.
                viewModel.sendCommand(
                    String.format(CommandParamName.R16L_CENTER, this),
                    toJsonObjectString("centerNumber", this)
                )
            } else {
                // An invalid number sends nothing, so no tick arrives and the input panel stays
                // visible.
                ToastUtils.showLong(R.string.phone_number_invalid)
            }
        }
    }
}
