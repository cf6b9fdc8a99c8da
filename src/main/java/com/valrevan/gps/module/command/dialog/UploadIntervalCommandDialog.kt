package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogUploadIntervalBinding
import com.valrevan.gps.listener.CommandActionListener
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.persistence.AppStore
import org.json.JSONArray

class UploadIntervalCommandDialog : BaseCommandDialog<DialogUploadIntervalBinding>(DialogUploadIntervalBinding::inflate),
    View.OnClickListener {
    /** The interval command last sent, sent again by the prompt's retry. */
    private var order: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding {
            // The two forms (fixed intervals, hours and minutes) share their button ids; the
            // switch shows one at a time, starting with the fixed intervals.
            listOf(viewManual.btnCancel, viewManual.btnAction, viewManual.btnSwitch,
                viewSmart.btnCancel, viewSmart.btnAction, viewSmart.btnSwitch)
                .forEach { it.setOnClickListener(this@UploadIntervalCommandDialog) }
            viewSmart.root.visibility = View.GONE
            // 3: 重新发送, 其他: 关闭
            viewPrompt.listener = CommandActionListener { pos ->
                if (pos == 3) order?.let { sendCommand(it) } else dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View?) = viewBinding {
        when (v?.id) {
            viewManual.btnCancel.id -> dismissAllowingStateLoss()
            viewManual.btnSwitch.id -> {
                val manual = viewManual.root.visibility == View.VISIBLE
                viewManual.root.visibility = if (manual) View.GONE else View.VISIBLE
                viewSmart.root.visibility = if (manual) View.VISIBLE else View.GONE
            }
            viewManual.btnAction.id -> {
                // Seconds from the radio checked (five minutes when none is), or from the hours
                // and minutes typed; a zero interval sends nothing.
                val seconds = if (viewSmart.root.visibility == View.VISIBLE) {
                    (viewSmart.edtHour.text.toString().toIntOrNull() ?: 0) * 3600 +
                        (viewSmart.edtMin.text.toString().toIntOrNull() ?: 0) * 60
                } else when (viewManual.groupSwitch.checkedRadioButtonId) {
                    viewManual.radio5S.id -> 5
                    viewManual.radio10S.id -> 10
                    viewManual.radio30S.id -> 30
                    viewManual.radio60S.id -> 60
                    else -> 300
                }
                // The device model's interval command, e.g. "FREQ,123456," + seconds.
                val prefix = DeviceCommandMapper.getCommandPrefix(AppStore.getMachineType())?.let { JSONArray(it).getString(0) }
                if (seconds > 0 && prefix != null) {
                    order = prefix + seconds
                    sendCommand(prefix + seconds)
                }
            }
        }
    }

    /**
     * Type 3 shows the failure prompt and type 4 the success prompt. Other command types leave the
     * prompt unchanged.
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

    /**
     * Each tick passes its counter to the loading prompt, together with the upload-interval
     * loading text.
     */
    override fun onCommandTick(time: Int) {
        super.onCommandTick(time)
        viewBinding {
            // The forms give way to the prompt while the command runs, as in the other dialogs.
            viewManual.root.visibility = View.GONE
            viewSmart.root.visibility = View.GONE
            viewPrompt.showLoading(time, StringUtils.getString(R.string.upload_interval_loading))
        }
    }
}
