package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View

import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCommandPromptBinding
import com.valrevan.gps.listener.CommandActionListener

/**
 * Sends one command, given through its arguments, as soon as its view exists, and shows that
 * command's progress in a prompt view. onCreate reads the command text, the loading text and an
 * optional parameter. onViewCreated sends right away, ticks refresh the loading message, and
 * finishCommand switches to fail or success. The prompt's retry action resends the same command,
 * and completion is reported to listener as action 4.
 */
class CommandPromptDialog() : BaseCommandDialog<DialogCommandPromptBinding>(DialogCommandPromptBinding::inflate) {
    var command: String = ""
    var loadingText: String = ""
    var param: String? = null //指令参数
    var listener: CommandActionListener? = null
    override fun onCommandCompleted() {
        super.onCommandCompleted()
        listener?.onAction(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the command and loading text stay empty and param stays null.
        arguments?.run {
            command = getString("parameter_key0").toString()
            loadingText = getString("parameter_key1").toString()
            param = getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPromptListener()
        sendAndShowLoading()
    }

    private fun bindPromptListener() {
        viewBinding.viewPrompt.listener = CommandActionListener {
            onPromptAction(this@CommandPromptDialog, it)
        }
    }

    private fun sendAndShowLoading() {
        sendCommand(command, param)
        // Shows the loading state at zero seconds at once, before the first tick arrives.
        viewBinding.viewPrompt.showLoading(0, loadingText)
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
        viewBinding.viewPrompt.showLoading(second, loadingText)
    }

    companion object {
        private fun onPromptAction(dialog: CommandPromptDialog, it: Int) {
            when (it) {
                // Action 3 resends the stored command and parameter unchanged; any other action
                // closes the dialog.
                3 -> dialog.sendCommand(dialog.command, dialog.param)
                else -> dialog.dismissAllowingStateLoss()
            }
        }
    }
}
