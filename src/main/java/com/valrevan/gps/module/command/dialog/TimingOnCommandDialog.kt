/*
 * Collects a start and end time for a timed switch-on and sends them as one device command.
 * Tapping either time label opens a PickerTimeDialog that writes the chosen time back into that
 * label, and Send reads both labels, so the labels are the only state the send path uses. The base
 * class drives the rest: onCommandTick shows the countdown prompt and finishCommand shows its
 * failure or success, after which the prompt's buttons either resend or close.
 */
package com.valrevan.gps.module.command.dialog

import com.valrevan.gps.listener.CommandActionListener
import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogTimingOnBinding
import org.json.JSONObject

/**
 * Either time may be null, in which case initView leaves that label's layout text in place.
 */
class TimingOnCommandDialog (
    private var startTime: String? = "00:00",
    private var endTime: String? = "06:00"
) : BaseCommandDialog<DialogTimingOnBinding>(DialogTimingOnBinding::inflate), View.OnClickListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = viewBinding {
        startTime?.let { viewTimingOn.tvStart.text = it }
        endTime?.let { viewTimingOn.tvEnd.text = it }
        viewTimingOn.btnCancel.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.btnSend.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.tvStart.setOnClickListener(this@TimingOnCommandDialog)
        viewTimingOn.tvEnd.setOnClickListener(this@TimingOnCommandDialog)
        // A retry clicks Send again, so it re-reads the labels rather than resending a stored
        // string.
        viewPrompt.listener = CommandActionListener { result ->
            // 3: retry sending the command
            if (result == 3) {
                viewTimingOn.btnSend.performClick()
            } else {
                this@TimingOnCommandDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View?) = viewBinding {
        when (v?.id) {
            viewTimingOn.btnCancel.id -> {
                dismissAllowingStateLoss()
            }

            viewTimingOn.tvStart.id -> {
                PickerTimeDialog { time ->
                    viewTimingOn.tvStart.text = time
                }.showNow(childFragmentManager, "TimingOnCommandDialog")
            }

            viewTimingOn.tvEnd.id -> {
                PickerTimeDialog { time ->
                    viewTimingOn.tvEnd.text = time
                }.showNow(childFragmentManager, "TimingOnCommandDialog")
            }

            viewTimingOn.btnSend.id -> {
                val start = viewTimingOn.tvStart.text.toString()
                val end = viewTimingOn.tvEnd.text.toString()
                val value = JSONObject(
                    HashMap<String, Any>().apply {
                        put("on", 1)
                        put("startTime", start)
                        put("endTime", end)
                    }
                )
                // With 07:30 and 18:00 the colons are dropped, giving the command
                // TSWITCH,ON,0730,1800# alongside the JSON
                // {"on":1,"startTime":"07:30","endTime":"18:00"}.
                sendCommand(
                    String.format(
                        "TSWITCH,ON,%s#",
                        "${start.replace(":", "")},${end.replace(":", "")}"
                    ),
                    value.toString()
                )
            }
        }
    }

    /**
     * Type 3 shows the failure and type 4 the success on the prompt; other types only reach the
     * base class.
     */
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
            viewPrompt.showLoading(time, getString(R.string.timing_on_loading))
        }
    }
}
