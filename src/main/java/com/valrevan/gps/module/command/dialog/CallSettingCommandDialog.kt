/*
 * Shows a two-option call setting, unidirectional or bidirectional, and sends it as a device
 * command. The constructor's commandTemplate is formatted with the chosen mode code, "1" or "3",
 * and the raw mode travels separately as the command parameter. Clicking an option row changes
 * mode and rebuilds the view and the command. The send button hands both to sendCommand, and the
 * base class then drives onCommandTick and finishCommand, which swap the settings panel for the
 * prompt view's loading, fail or success state.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View

import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCallSettingBinding
import com.valrevan.gps.listener.CommandActionListener
import com.valrevan.gps.util.toJsonObject

class CallSettingCommandDialog(val commandTemplate: String, paramKv: String?, val listener: CommandActionListener? = null) : BaseCommandDialog<DialogCallSettingBinding>(DialogCallSettingBinding::inflate),
    View.OnClickListener {
    /**
     * Starts from the caller's paramKv. Only "3" counts as bidirectional; any other value, null
     * included, is shown as unidirectional.
     */
    private var mode: String? = paramKv //默认单向

    /**
     * Stays null until initView runs, and while it is null the send button does nothing.
     */
    private var command: String? = null

    private fun initView() {
        viewBinding.run {// 根据模式选择单向或双向
            if (mode == "3") {
                //双向
                viewCallSetting.viewUnidirectional.isSelected = false
                viewCallSetting.cbUnidirectional.isChecked = false
                viewCallSetting.viewBidirectional.isSelected = true
                viewCallSetting.cbBidirectional.isChecked = true
                // The template needs one format slot for the mode code, which format fills with
                // "3" here or "1" below.
                command = commandTemplate.format("3")
            } else {
                //默认单向
                viewCallSetting.viewUnidirectional.isSelected = true
                viewCallSetting.cbUnidirectional.isChecked = true
                viewCallSetting.viewBidirectional.isSelected = false
                viewCallSetting.cbBidirectional.isChecked = false
                command = commandTemplate.format("1")
            }
        }
    }

    private fun setupClickListeners() {
        viewBinding.run {
            //监听关闭
            viewCallSetting.btnCancel.setOnClickListener(this@CallSettingCommandDialog)
            //发送指令
            viewCallSetting.btnSend.setOnClickListener(this@CallSettingCommandDialog)
            //选择单向或双向
            viewCallSetting.viewUnidirectional.setOnClickListener(this@CallSettingCommandDialog)
            viewCallSetting.viewBidirectional.setOnClickListener(this@CallSettingCommandDialog)
            //监听结果
            viewPrompt.listener = CommandActionListener {
                // Action 3 from the prompt is a retry: it re-clicks send so the same command and
                // mode go out again. Every other action closes the dialog.
                onPromptAction(this, this@CallSettingCommandDialog, it)
            }
        }
    }

    private fun onPromptAction(
        binding: DialogCallSettingBinding,
        dialog: CallSettingCommandDialog,
        action: Int,
    ) {
        when (action) {
            3 -> binding.viewCallSetting.btnSend.performClick()
            else -> dialog.dismissAllowingStateLoss()
        }
    }

    override fun onCommandCompleted() {
        super.onCommandCompleted()
        // Reports completion to the caller as action 4.
        listener?.onAction(4)
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewCallSetting.btnCancel.id -> {
                    // 取消操作
                    dismissAllowingStateLoss()
                }

                viewCallSetting.btnSend.id -> {
                    command?.run {
                        // A null mode falls back to "1", which matches the unidirectional command
                        // that initView builds for that case.
                        sendCommand(this, (mode ?: "1").toJsonObject("mode"))
                    }
                }

                viewCallSetting.viewUnidirectional.id -> {
                    // 选择单向模式
                    mode = "1" // 设置为单向
                    // Re-running initView flips the check states and also rebuilds command, so the
                    // next send uses the new mode.
                    initView() // 更新视图
                }

                viewCallSetting.viewBidirectional.id -> {
                    // 选择双向模式
                    mode = "3" // 设置为双向
                    initView() // 更新视图
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the clicks are wired, so command is already filled when the
        // user can first press send.
        initView()
        setupClickListeners()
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
                // Type 3 means the command failed and 4 means it succeeded; other types leave the
                // prompt unchanged.
                3 -> viewPrompt.showFail(result, tips)
                4 -> viewPrompt.showSuccess(result, tips)
            }
        }
    }

    override fun onCommandTick(second: Int) {
        super.onCommandTick(second)
        viewBinding.run {
            // Every tick hides the settings panel and shows the loading prompt with the second
            // count passed in by the base class.
            viewCallSetting.root.visibility = View.GONE
            viewPrompt.showLoading(second, getString(R.string.call_setting_loading))
        }
    }

}
