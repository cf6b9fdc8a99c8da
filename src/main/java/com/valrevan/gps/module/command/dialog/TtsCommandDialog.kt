/*
 * Lets the user type text, fills it into a command template and sends it, showing progress and
 * result on the shared prompt. The text watcher keeps Send disabled while the field is empty; the
 * prompt's retry resends the stored command string, and any other prompt action closes the dialog.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogTtsBinding
import com.valrevan.gps.listener.CommandActionListener

class TtsCommandDialog(
    private val template: String,
    private val listener: CommandActionListener? = null
) : BaseCommandDialog<DialogTtsBinding>(DialogTtsBinding::inflate), View.OnClickListener {

    /**
     * Set on each Send and reused by the retry, so edits made after sending do not change what a
     * retry sends.
     */
    private var command: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = viewBinding {
        viewTts.btnCancel.setOnClickListener(this@TtsCommandDialog)
        viewTts.btnSend.setOnClickListener(this@TtsCommandDialog)
        viewTts.edtTts.addTextChangedListener(TtsCommandDialogTextWatcher(this@viewBinding))
        viewPrompt.listener = CommandActionListener {
            // 3: resend the last command
            if (it == 3) {
                command?.let { content -> sendCommand(content) }
            } else {
                this@TtsCommandDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View?) = viewBinding {
        when (v?.id) {
            viewTts.btnCancel.id -> {
                this@TtsCommandDialog.dismissAllowingStateLoss()
            }

            viewTts.btnSend.id -> {
                // The template takes the typed text through its format specifier, so with one %s
                // and the text hello, hello replaces it; a template with no specifier is sent
                // unchanged.
                command = String.format(template, viewTts.edtTts.text.toString())
                command?.let { sendCommand(it) }
            }
        }
    }

    override fun finishCommand(commandType: Int, ktResult: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, ktResult, tips, reply)
        viewBinding {
            when (commandType) {
                3 -> {
                    viewPrompt.showFail(ktResult, tips)
                }

                4 -> {
                    viewPrompt.showSuccess(ktResult, tips)
                }
            }
        }
    }

    override fun onCommandTick(time: Int) {
        super.onCommandTick(time)
        viewBinding {
            viewPrompt.showLoading(time, StringUtils.getString(R.string.tts_loading))
        }
    }
}
