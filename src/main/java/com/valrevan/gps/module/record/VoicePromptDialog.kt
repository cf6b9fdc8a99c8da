/*
 * Sends one device command, then polls for its outcome and closes with a follow-up dialog or a
 * listener callback. onViewCreated sends the command and starts observing; the serial-number
 * result starts a timer that queries the instruction result every half second for ten seconds.
 * Each result is mapped by code to showTipsAndDismiss, which stops polling and closes the dialog.
 * isIdle is shared by the timer, the result handler and teardown, and it blocks results that
 * arrive after polling has stopped. lastResultCode records the latest code so that timer expiry
 * can pick an outcome.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.widget.CommandFailDialog
import com.valrevan.gps.widget.VoiceTipsDialog

class VoicePromptDialog(
    private val commandName: String = "",
    private val paramValue: String? = null,
    private var listener: CommandResultListener? = null
) : BaseDialogFragment<DialogRecordCommandBinding>(DialogRecordCommandBinding::inflate) {

    companion object {
        /**
         * With a 10000 ms total and a 500 ms interval, the timer queries roughly twenty times
         * before onFinish runs.
         */
        private const val TOTAL_TIME = 10000L
        private const val TIMER_INTERVAL = 500L
    }

    private var countDownTimer: CountDownTimer? = null
    private var tickCount = 0
    /**
     * This stays true whenever no poll is running; handleInstructionResult drops every result
     * while it is true.
     */
    private var isIdle = true
    /**
     * The value stays -1 until the first result arrives. At expiry, onFinish acts only on -1 and
     * 1, so any other code shows nothing.
     */
    private var lastResultCode = -1

    private val viewModel by viewModels<BaseApiViewModel>()

    private fun sendCommand() {
        viewModel.sendCommand(commandName, paramValue)
    }

    private fun startCountDown(controlType: Int, serNo: String) {
        isIdle = false
        // Cancelling first keeps a second serial number from running two pollers at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(TOTAL_TIME, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                tickCount++
                viewModel.queryInstructionResult(controlType, serNo)
            }

            override fun onFinish() {
                tickCount = 0
                isIdle = true
                // -1: no result arrived before the timer ran out
                when (lastResultCode) {
                    -1 -> showTipsAndDismiss(
                        3,
                        null,
                        getString(R.string.tip_result_code_2)
                    )

                    // A code of 1 at expiry takes the type-4 path, which calls the listener
                    // instead of showing a tip.
                    1 -> showTipsAndDismiss(
                        4,
                        null,
                        StringUtils.getString(R.string.tip_result_code_1)
                    )
                }
            }
        }
        countDownTimer?.start()
    }

    private fun handleInstructionResult(result: Result<InstructionResult?>) {
        if (isIdle) return
        result.onSuccess {
            it?.let { res ->
                lastResultCode = res.resCode
                // Codes 2, 3, 4 and 11 end as failures with their matching tip. Code 10 passes the
                // returned paramValue to the type-4 path. Any other code only updates
                // lastResultCode, and polling goes on.
                when (res.resCode) {
                    2 -> {
                        showTipsAndDismiss(3, null, getString(R.string.tip_result_code_2))
                    }

                    3 -> {
                        showTipsAndDismiss(3, null, getString(R.string.tip_result_code_3))
                    }

                    4 -> {
                        showTipsAndDismiss(3, null, getString(R.string.tip_result_code_4))
                    }

                    10 -> {
                        showTipsAndDismiss(4, res.paramValue, getString(R.string.tip_result_code_10))
                    }

                    11 -> {
                        showTipsAndDismiss(3, null, getString(R.string.tip_result_code_11))
                    }
                }
            }
        }.onFailure {
            // A failure with a null message is ignored, so polling continues.
            it.message?.let { msg -> showTipsAndDismiss(3, null, msg) }
        }
    }

    private fun handleCommandSerialResult(result: Result<CommandSerNO?>) {
        result.onSuccess {
            val serNO = it
            if (serNO != null && !serNO.serNO.isNullOrEmpty()) {
                startCountDown(serNO.controlType, serNO.serNO)
            } else {
                // The empty text matches neither special tip, so this always ends in
                // CommandFailDialog.
                showTipsAndDismiss(3, null, "")
            }
        }.onFailure {
            showTipsAndDismiss(3, null, it.message ?: "")
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so in this class it closes only through
     * showTipsAndDismiss (a restored copy closes in onViewCreated).
     */
    override fun onDialogShown() {
        dialog?.window?.setDimAmount(0f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    fun showTipsAndDismiss(commandType: Int, value: String?, resultString: String) {
        isIdle = true
        countDownTimer?.cancel()
        tickCount = 0
        // Type 3 chooses the follow-up dialog by comparing the text with string resources. A
        // timeout from onFinish passes tip_result_code_2, for example, and so shows
        // VoiceTipsDialog. Type 4 only calls the listener.
        when (commandType) {
            3 -> {
                if (resultString == getString(R.string.tip_result_code_4) || resultString == getString(R.string.tip_result_code_2)) {
                    VoiceTipsDialog.with(context).show()
                } else {
                    CommandFailDialog.with(context).show()
                }
            }

            4 -> listener?.onCommandResult(commandType)
        }
        // The state-loss variant lets the dialog close even when the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isIdle = true
        countDownTimer?.cancel()
    }

    private fun observeViewModel() {
        // The activity is the lifecycle owner, so these observers stay registered after the dialog
        // closes; the isIdle check keeps late emissions from acting.
        viewModel.instructionResultLiveData.observe(requireActivity()) {
            handleInstructionResult(it)
        }
        viewModel.serNoLiveData.observe(requireActivity()) {
            handleCommandSerialResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy restored after a rotation has lost its command and listener, so it closes instead of sending.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        sendCommand()
        observeViewModel()
    }
}
