/*
 * Confirms and sends an arm or disarm command to the device. The arguments give the starting
 * previewMode and the on and off command strings. initView shows the matching preview and stores
 * the command to send in pendingCommand. The prompt view, which is the binding's root, reports
 * actions: one sends pendingCommand, one toggles previewMode and redraws, and the rest close the
 * dialog. Ticks show loading, and a successful finish also posts "command_notify_event" on
 * EventBus.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandBinding
import com.valrevan.gps.eventbus.EventBus

/**
 * 布防与撤防
 */
class DefenceCommandDialog() : BaseCommandDialog<DialogCommandBinding>(
    DialogCommandBinding::inflate
) {

    /**
     * A value of 1 selects the defence-off preview with offCommand; any other value selects
     * defence-on with onCommand.
     */
    var previewMode: Int = 0
    var onCommand: String? = ""
    var offCommand: String? = ""
    var pendingCommand: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // A missing key reads as 0, so the dialog then opens in defence-on mode.
            previewMode = getInt("parameter_key0")
            onCommand = getString("parameter_key1")
            offCommand = getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindPromptListener()
    }

    private fun bindPromptListener() {
        viewBinding.root.listener = CommandActionListener {
            onPromptAction(this@DefenceCommandDialog, it)
        }
    }

    fun initView() {
        viewBinding.run {
            if (previewMode == 1) {
                root.showPreview(true, R.drawable.ic_defence_off, StringUtils.getString(R.string.defence_off_title), StringUtils.getString(R.string.defence_off_describe))
                root.previewDescribeView().setText(R.string.defence_off_describe)
                // pendingCommand always follows the preview on screen, so any change of mode must
                // go through initView to keep the two in step.
                pendingCommand = offCommand
            } else {
                root.showPreview(true, R.drawable.ic_defence_on, StringUtils.getString(R.string.defence_on_title), StringUtils.getString(R.string.defence_on_describe))
                root.previewDescribeView().setText(R.string.defence_on_describe)
                pendingCommand = onCommand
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
                3 -> {
                    root.showFail(result, tips)
                }

                4 -> {
                    root.showSuccess(result, tips)
                    // Posted only on success; a failed command posts nothing.
                    EventBus.postEmpty("command_notify_event")
                }
            }
        }
    }

    override fun onCommandTick(second: Int) {
        super.onCommandTick(second)
        viewBinding.root.showLoading(second)
    }

    companion object {
        private fun onPromptAction(dialog: DefenceCommandDialog, it: Int) {
            when (it) {
                2 -> {
                    // A null pendingCommand sends nothing; otherwise the command goes out with no
                    // parameter.
                    dialog.pendingCommand?.run {
                        dialog.sendCommand(this, null)
                    }
                }

                5 -> {
                    // 切换预览模式
                    dialog.previewMode = if (dialog.previewMode == 1) 0 else 1
                    dialog.initView()
                }

                else -> dialog.dismiss()
            }
        }
    }
}
