/*
 * Sends a level command built from a format string, with the level chosen by three radio buttons.
 * newInstance puts the level and the format string into the fragment arguments, onCreate reads
 * them back, and initView wires the buttons, radio group and prompt. Send and the prompt's retry
 * both call the private sendCommand, which formats the current level into the stored string; a
 * success also reports 0 to the result listener.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogVoiceControlCommandBinding
import com.valrevan.gps.listener.CommandResultListener

class VoiceControlCommandDialog :
    BaseCommandDialog<DialogVoiceControlCommandBinding>(DialogVoiceControlCommandBinding::inflate),
    View.OnClickListener {
    companion object {
        private const val GONE = View.GONE

        @JvmStatic
        fun newInstance(
            level: String,
            orderValue: String,
            listener: CommandResultListener?,
        ): VoiceControlCommandDialog {
            // The level and format string go into the arguments under parameter_key0 and
            // parameter_key1, which onCreate reads; the listener is set directly on the instance.
            return VoiceControlCommandDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString("parameter_key0", level)
                    putString("parameter_key1", orderValue)
                }
            }
        }
    }

    /**
     * 70	Высокая мощность
     * 73	Нормальная мощность
     * 76	Низкая мощность
     */
    private var level: String? = "73"
    private var orderValue: String? = null
    var listener: CommandResultListener? = null
    private var loadingText: String = StringUtils.getString(R.string.voice_control_loading)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString returns null for a missing key, so either field can become null here;
        // sendCommand falls back to 73 for a null level and sends nothing for a null format
        // string.
        arguments?.let {
            level = it.getString("parameter_key0")
            orderValue = it.getString("parameter_key1")
        }
    }

    private fun initView() = viewBinding {
        viewVoiceControl.btnCancel.setOnClickListener(this@VoiceControlCommandDialog)
        viewVoiceControl.btnSend.setOnClickListener(this@VoiceControlCommandDialog)
        viewPrompt.listener = CommandActionListener {
            // 3: resend the command
            if (it == 3) {
                sendCommand()
            } else {
                this@VoiceControlCommandDialog.dismiss()
            }
        }
        // Any checked id other than the high and low radios, including the middle one, maps to 73.
        viewVoiceControl.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            level = when (checkedId) {
                viewVoiceControl.radioHigh.id -> "70"
                viewVoiceControl.radioLow.id -> "76"
                else -> "73"
            }
        }
        viewVoiceControl.groupSwitch.check(viewVoiceControl.radioMiddle.id)
    }

    /**
     * With orderValue holding one %s and level 76, the %s becomes 76; the same level goes to
     * toJsonObjectString under the key level as the second argument.
     */
    private fun sendCommand() {
        orderValue?.let {
            sendCommand(String.format(it, level ?: "73"),
                toJsonObjectString("level", level ?: "73")
            )
        }
    }

    override fun onClick(v: View?) = viewBinding {
        when (v?.id) {
            viewVoiceControl.btnCancel.id -> {
                dismiss()
            }

            viewVoiceControl.btnSend.id -> {
                sendCommand()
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
                    listener?.onCommandResult(0)
                }
            }
        }
    }

    override fun onCommandTick(time: Int) {
        super.onCommandTick(time)
        viewBinding {
            // Hides the radio form while the prompt shows the countdown.
            viewVoiceControl.root.visibility = GONE
            viewPrompt.showLoading(time, loadingText)
        }
    }
}
