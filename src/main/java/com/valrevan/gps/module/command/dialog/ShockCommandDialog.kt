/*
 * Sends a shock command at a level chosen from six radio buttons, starting from the level passed
 * in the arguments. sendShockCommand formats the level into the command template and also passes
 * it as a "level" JSON value through BaseCommandDialog.sendCommand. The onCommandTick override
 * hides the picker and shows a loading prompt. finishCommand shows failure for type 3, and for
 * type 4 it shows success and notifies the listener. The prompt's action 3 resends using the
 * current level.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.DialogShockCommandBinding
import com.valrevan.gps.listener.CommandResultListener

class ShockCommandDialog : BaseCommandDialog<DialogShockCommandBinding>(DialogShockCommandBinding::inflate), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(level: String, listener: CommandResultListener?): ShockCommandDialog {
            val fragment = ShockCommandDialog()
            fragment.listener = listener
            val bundle = Bundle()
            // onCreate reads this back under the same key.
            bundle.putString("parameter_key0", level)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var listener: CommandResultListener? = null
    private var loadingTips: String = StringUtils.getString(R.string.Mf)
    /**
     * Replaced in onCreate by the argument; if the key holds no value, this becomes null until a
     * radio check sets it.
     */
    private var level: String? = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            level = it.getString("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun sendShockCommand() {
        level?.let {
            // With level "4", the template is formatted with "4", and toJsonObjectString("level",
            // "4") supplies the parameter.
            sendCommand(String.format(CommandParamName.COMMON_SHOCK, it), toJsonObjectString("level", it))
        }
    }

    private fun initView() {
        viewBinding.run {
            viewShock.btnCancel.setOnClickListener(this@ShockCommandDialog)
            viewShock.btnSend.setOnClickListener(this@ShockCommandDialog)
            // 3 resends the command, any other value closes the dialog
            viewPrompt.listener = CommandActionListener {
                if (it == 3) {
                    sendShockCommand()
                } else {
                    this@ShockCommandDialog.dismiss()
                }
            }
            // This is registered before the check call below, so the initial programmatic check
            // also updates level.
            viewShock.groupSwitch.setOnCheckedChangeListener { group, checkedId ->
                level = when (checkedId) {
                    viewShock.radio2Level.id -> "2"
                    viewShock.radio3Level.id -> "3"
                    viewShock.radio4Level.id -> "4"
                    viewShock.radio5Level.id -> "5"
                    viewShock.radio6Level.id -> "6"
                    else -> "1"
                }
            }
            // Checks the button matching the level passed in the arguments; other values fall back
            // to the first button, and the listener above then sets level to "1".
            viewShock.groupSwitch.check(
                when (level) {
                    "2" -> viewShock.radio2Level.id
                    "3" -> viewShock.radio3Level.id
                    "4" -> viewShock.radio4Level.id
                    "5" -> viewShock.radio5Level.id
                    "6" -> viewShock.radio6Level.id
                    else -> viewShock.radio1Level.id
                }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel closes the dialog without sending.
            viewBinding.viewShock.btnCancel.id -> this.dismiss()
            viewBinding.viewShock.btnSend.id -> {
                sendShockCommand()
            }
        }
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        // The base handling runs first; command types other than 3 and 4 get no extra handling
        // here.
        super.finishCommand(commandType, result, tips, reply)
        when (commandType) {
            3 -> viewBinding.run {
                viewPrompt.showFail(result, tips)
            }
            4 -> viewBinding.run {
                viewPrompt.showSuccess(result, tips)
                // The listener always receives 0 on success, whatever level was sent.
                listener?.onResult(0)
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        viewBinding.run {
            // The picker stays hidden while the prompt shows the remaining millis with the loading
            // text.
            viewShock.root.visibility = View.GONE
            viewPrompt.showLoading(millis, loadingTips)
        }
    }
}
