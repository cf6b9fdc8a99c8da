/*
 * Provides a base for bottom-anchored dialogs that send a device command through the view model,
 * then poll for its outcome until a result arrives or a timer runs out. Sending shows a loading
 * indicator. A serial-number reply starts a countdown that queries the instruction result on each
 * tick, and the result codes route to finishCommand, which stops the polling. The fields finished,
 * resultCode and tickCount are shared by the timer, the observers and onDestroyView.
 * observeViewModel is registered in onViewCreated, so results only reach the dialog once its view
 * exists.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

open class BaseCommandDialog<VB : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseDialogFragment<VB>(inflater) {

    private var countDownTimer: CountDownTimer? = null
    val viewModel: BaseApiViewModel by viewModels()
    /**
     * With a 10000 ms timeout and a 500 ms interval, the timer gives about 20 ticks before
     * onFinish.
     */
    private var timeoutMillis = 10000L
    private var intervalMillis = 500L
    /**
     * Starts true so that instruction results arriving before any countdown are dropped by the
     * observer.
     */
    private var finished = true
    private var tickCount = 0
    /**
     * The value -1 means no result yet; onFinish and onDestroyView both branch on it.
     */
    private var resultCode = -1

    private fun startCountDown(controlType: Int, serNo: String) {
        finished = false
        resultCode = -1
        // Cancels any earlier timer so only one countdown polls at a time.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(timeoutMillis, intervalMillis) {

                override fun onFinish() {
                    tickCount = 0
                    finished = true
                    // If no result arrived (-1), the command ends as type 3. If the code is 1, it
                    // ends as type 4. Any other code was already finished by the observer.
                    when (resultCode) {
                        -1 -> {
                            finishCommand(3, tips = StringUtils.getString(R.string.di))
                        }

                        1 -> {
                            finishCommand(4, tips = StringUtils.getString(R.string.J2))
                        }

                        else -> {}
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    tickCount++
                    if (tickCount % 2 == 0) {
                        // Reports once per second as 11 minus the elapsed seconds, for example
                        // tick 2 gives 10 and tick 20 gives 1.
                        onCommandTick(11 - (tickCount / 2))
                    }
                    // Polls on every tick, so every 500 ms.
                    viewModel.queryInstructionResult(controlType, serNo)
                }
            }.apply {
                start()
            }
    }

    /** Runs block with the binding as receiver: `viewBinding { ... }`. */
    operator fun VB.invoke(block: VB.() -> Unit) = block()

    open fun onCommandCompleted() {

    }

    open fun onCommandResult(commandResult: CommandResult) {

    }

    open fun onCommandTick(millis: Int) {
        Log.d("onTick", "onCommandTick==$millis")
    }

    open fun finishCommand(
        commandType: Int,
        result: String? = null,
        tips: String,
        reply: Boolean = false
    ) {
        // Marking the command finished makes later polling results be ignored. Resetting tickCount
        // makes the next countdown start from 10 again.
        finished = true
        countDownTimer?.cancel()
        tickCount = 0
        if (commandType == 4) {
            onCommandCompleted()
        }
    }

    fun sendCommandParam(paramName: String) {
        showLoading2(StringUtils.getString(R.string.K2))
        viewModel.sendCommandParam(paramName)
    }

    fun sendCommand(paramName: String, paramKv: String? = null) {
        showLoading2(getString(R.string.K2))
        viewModel.sendCommand(paramName, paramKv)
    }

    private fun observeViewModel() {
        // Observers are bound to the dialog view's lifecycle.
        viewModel.serNoLiveData.observe(viewLifecycleOwner) { res ->
            hideLoading()
            res.onSuccess {
                // Only a non-empty serial number starts polling; otherwise the loading indicator
                // is simply hidden.
                it.serNO?.takeIf(String::isNotEmpty)?.let { serNo ->
                    startCountDown(it.controlType, serNo)
                }
            }.onFailure {
                it.message?.let(ToastUtils::showShort)
            }
        }
        viewModel.instructionResultLiveData.observe(viewLifecycleOwner) { res ->
            if (finished) return@observe
            res.onSuccess {
                resultCode = it.resCode
                // Code 10 is success with a reply. Codes 2, 4, 3 and 11 fail with different tips.
                // Any other code, such as 1, keeps polling.
                when (it.resCode) {
                    2 -> {
                        finishCommand(3, tips = StringUtils.getString(R.string.di))
                    }

                    10 -> {
                        finishCommand(4, tips = StringUtils.getString(R.string.d5), reply = true)
                    }

                    4 -> {
                        finishCommand(3, tips = StringUtils.getString(R.string.xa))
                    }

                    11, 3 -> {
                        finishCommand(3, tips = StringUtils.getString(R.string.c5))
                    }
                }
            }.onFailure {
                // A failure without a message does not finish the command, so polling continues
                // until the timeout.
                it.message?.let {
                    finishCommand(3, tips = it)
                }
            }
        }
        viewModel.commandResultLiveData.observe(viewLifecycleOwner) { res ->
            res.onSuccess {
                onCommandResult(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        finished = true
        countDownTimer?.cancel()
        // At teardown, result codes 1 and 10 post command_notify_event and call
        // onCommandCompleted.
        when (resultCode) {
            1 -> {
                EventBus.postEmpty("command_notify_event")
                onCommandCompleted()
            }

            10 -> {
                EventBus.postEmpty("command_notify_event")
                onCommandCompleted()
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    fun toJsonArrayString(orderContent: String): String {
        // Wraps one string in a single-element JSON array, for example "a" becomes ["a"].
        return JSONArray(arrayListOf(orderContent)).toString()
    }

    fun toJsonObjectString(key: String, value: Any): String {
        val map = HashMap<String, Any>()
        map[key] = value
        // Builds a one-entry JSON object, for example ("k", 1) becomes {"k":1}.
        return JSONObject(map).toString()
    }

    override fun onDialogShown() {
        dialog?.let {
            it.window?.let { window ->
                val attributes = window.attributes
                // Anchors the dialog window to the bottom of the screen at full width.
                attributes.gravity = Gravity.BOTTOM
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = attributes
                window.setWindowAnimations(R.style.e)
            }
        }
    }

}
