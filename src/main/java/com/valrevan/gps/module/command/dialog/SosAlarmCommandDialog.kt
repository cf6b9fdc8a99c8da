/*
 * Dialog that sets a device's SOS alarm mode: a radio group picks one of three on-modes or off.
 * Each change of selection works out the command text and its JSON parameter map ahead of time, so
 * the send button and the prompt's retry action both just replay them. Progress ticks swap the
 * form for a loading prompt, and the finished result shows success or failure. A completed command
 * reports code 4 to an optional listener.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogSosAlarmBinding
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.util.toJsonObject
import org.json.JSONObject

class SosAlarmCommandDialog : BaseCommandDialog<DialogSosAlarmBinding>({ inflater, parent, attach ->
    DialogSosAlarmBinding.inflate(inflater, parent, attach)
}), View.OnClickListener {

    // Format string with one placeholder that receives the mode digit "0", "1" or "2"; when it is
    // null the three on-modes leave commandText as it was.
    private var orderOnFormat: String? = null
    private var orderOff: String? = null
    // commandText and paramKv are written only by the radio group's change callback and read by
    // sendCommand; while commandText is null, sending does nothing.
    private var commandText: String? = null
    private var paramKv: String? = null
    // Mode to preselect, as a digit string; null or any value other than "0" to "2" selects the
    // fourth option, which is off.
    private var mode: String? = null
    // Held only in this field and not in the arguments bundle, so a dialog that the system
    // recreates from its arguments has no listener.
    private var listener: CommandResultListener? = null
    private val loadingText: String = StringUtils.getString(R.string.sos_alarm_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getString("parameter_key0")
            orderOnFormat = it.getString("parameter_key1")
            orderOff = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners must be bound before initView, because the first check() is what fires the
        // change callback that fills commandText and paramKv.
        bindListeners()
        initView()
    }

    private fun initView() {
        viewBinding.run {
            // Example: mode "1" checks radio2, whose callback formats orderOnFormat with "1" and
            // sets paramKv to on=1, mode=1.
            val id = when (mode) {
                "0" -> viewSos.radio1.id
                "1" -> viewSos.radio2.id
                "2" -> viewSos.radio3.id
                else -> viewSos.radio4.id
            }
            // RadioGroup.check ignores a request for the id that is already checked, so clearing
            // first makes the next check fire the change callback even if the layout preselected
            // the same button.
            viewSos.groupSwitch.clearCheck()
            viewSos.groupSwitch.check(id)
        }
    }

    private fun bindListeners() {
        viewBinding.run {
            viewSos.btnCancel.setOnClickListener(this@SosAlarmCommandDialog)
            viewSos.btnSend.setOnClickListener(this@SosAlarmCommandDialog)
            // Any code other than 3 closes the dialog with dismissAllowingStateLoss.
            viewPrompt.listener = CommandActionListener {
                // 3: retry sending the command
                if (it == 3) {
                    sendCommand()
                } else {
                    dismissAllowingStateLoss()
                }
            }
            viewSos.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == viewSos.radio1.id) {
                    orderOnFormat?.let {
                        commandText = String.format(it, "0")
                        paramKv = JSONObject(HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "0")
                        }).toString()
                    }
                } else if (checkedId == viewSos.radio2.id) {
                    orderOnFormat?.let {
                        commandText = String.format(it, "1")
                        paramKv = JSONObject(HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "1")
                        }).toString()
                    }
                } else if (checkedId == viewSos.radio3.id) {
                    orderOnFormat?.let {
                        commandText = String.format(it, "2")
                        paramKv = JSONObject(HashMap<String, String>().apply {
                            put("on", "1")
                            put("mode", "2")
                        }).toString()
                    }
                } else {
                    // Any other checked id, including radio4 and the -1 that clearCheck reports,
                    // means off: orderOff is sent unformatted and paramKv holds only the on key
                    // with "0".
                    commandText = orderOff
                    paramKv = "0".toJsonObject("on")
                }
            }
        }
    }

    fun sendCommand() {
        // The named arguments pick the base class's overload that takes paramName and paramKv;
        // paramKv may still be null if orderOnFormat was missing.
        commandText?.let {
            LogUtils.d("paramName:" + it + " paramKv:" + paramKv)
            sendCommand(
                paramName = it,
                paramKv = paramKv
            )
        }
    }

    override fun onCommandCompleted() {
        super.onCommandCompleted()
        // Result code 4 goes to the caller that supplied the listener; nothing happens when none
        // was given.
        listener?.onResult(4)
    }

    override fun finishCommand(commandType: Int, result: String?, tips: String, reply: Boolean) {
        super.finishCommand(commandType, result, tips, reply)
        viewBinding.run {
            // Only types 4 and 3 change the prompt; other types leave it as it is.
            when (commandType) {
                4 -> {
                    viewPrompt.showSuccess(result, tips)
                }

                3 -> {
                    viewPrompt.showFail(result, tips)
                }
            }
        }
    }

    override fun onCommandTick(progress: Int) {
        super.onCommandTick(progress)
        viewBinding.run {
            // Every tick hides the radio form, so only the loading prompt with the SOS alarm text
            // shows.
            viewSos.root.visibility = View.GONE
            viewPrompt.showLoading(progress, loadingText)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                viewSos.btnCancel.id -> dismissAllowingStateLoss()
                viewSos.btnSend.id -> {
                    sendCommand()
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderOn: String, orderOff: String, mode: String? = null, listener: CommandResultListener? = null) =
                SosAlarmCommandDialog().apply {
                    this.listener = listener
                    arguments = Bundle().apply {
                        // The mode key is left out when null, so onCreate reads null and initView
                        // falls back to the off option.
                        mode?.let {
                            putString("parameter_key0", mode)
                        }
                        putString("parameter_key1", orderOn)
                        putString("parameter_key2", orderOff)
                    }
                }
    }
}
