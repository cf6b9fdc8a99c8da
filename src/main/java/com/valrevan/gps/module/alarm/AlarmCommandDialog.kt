/*
 * Sends one command through BaseApiViewModel as soon as its view exists, then polls for the
 * outcome and reports it. sendCommand runs first, and the serial-number result observed on
 * serNoLiveData starts startCountDown. Each tick of the countdown calls queryInstructionResult,
 * and instructionResultLiveData answers until a handled code arrives or the timer ends. Both paths
 * end in finishWithTips, which notifies the CommandResultListener and then either dismisses or
 * shows a panel whose confirm button re-enters the flow through retryCommand. The finished flag
 * and countDownTimer are the shared state that keeps late results from acting after an outcome.
 */
package com.valrevan.gps.module.alarm

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.util.AppUtils

class AlarmCommandDialog : BaseDialogFragment<DialogRecordCommandBinding>(DialogRecordCommandBinding::inflate) {

    companion object {

        @JvmStatic
        fun newInstance(
            paramName: String,
            paramKv: String? = null,
            showOfflineHint: Boolean = false,
            listener: CommandResultListener? = null
        ): AlarmCommandDialog {
            // Only the three plain values go into the arguments Bundle, which onCreate reads back;
            // the listener is assigned straight to the field on the instance. paramKv is put only
            // when non-null, so getString returns null for it later.
            return AlarmCommandDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString("parameter_key0", paramName)
                    paramKv?.let { putString("parameter_key1", it) }
                    putBoolean("parameter_key2", showOfflineHint)
                }
            }
        }

    }

    private var listener: CommandResultListener? = null
    private var countDownTimer: CountDownTimer? = null
    val viewModel: BaseApiViewModel by viewModels()
    /**
     * 45 s in total with 500 ms ticks gives about 90 result queries per attempt.
     */
    private var timeoutMillis: Long = 45 * 1000
    private var tickIntervalMillis: Long = 500
    /**
     * Starts true, so instructionResultLiveData is ignored until startCountDown clears it. It is
     * set true again by any outcome, by the timer ending, or by view destruction.
     */
    private var finished = true
    /**
     * Holds the last resCode seen, with -1 meaning none yet; onFinish reads it to choose the
     * timeout message.
     */
    private var resultCode: Int = -1
    private var paramName: String? = null
    private var paramKv: String? = null
    private var showOfflineHint: Boolean = false  //离线时是否显示在线提示

    private var showFailTips = true
    private var showLoading = true
    private var showToast = true
    private var bottomStyle = false


    /**
     * These builder-style setters return this for chaining. They must run before the dialog is
     * shown, because the flags are read in onDialogShown, initView and finishWithTips.
     */
    fun hideFailTips(): AlarmCommandDialog {
        showFailTips = false
        return this
    }

    // Named apart from BaseDialogFragment.hideLoading, which hides the host's progress dialog.
    fun hideLoadingView(): AlarmCommandDialog {
        showLoading = false
        return this
    }

    fun hideToast(): AlarmCommandDialog {
        showToast = false
        return this
    }

    fun setNotCancelable(): AlarmCommandDialog {
        isCancelable = false
        return this
    }

    // Shows the dialog at the bottom of the window instead of centred.
    fun setBottomStyle(): AlarmCommandDialog {
        bottomStyle = true
        return this
    }

    private fun sendCommand() {
        paramName?.let {
            viewModel.sendCommand(it, paramKv)
        }
    }

    override fun onDialogShown() {
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setDimAmount(0f) // 移除蒙版
            if (bottomStyle) window?.setGravity(Gravity.BOTTOM)
            //没有loading就不拦截，因为如果点击事件被loading拦截，外部遮罩不会发生点击事件
            if (!showLoading && !showFailTips) {
                // Makes the window pass every touch through to what lies beneath; this is done
                // only when neither the spinner nor the fail panel will be shown.
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.paramName = it.getString("parameter_key0")
            this.paramKv = it.getString("parameter_key1")
            this.showOfflineHint = it.getBoolean("parameter_key2", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marking the dialog finished and stopping the timer keeps later onTick queries and
        // onFinish calls from reaching a destroyed view.
        finished = true
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView checks connectivity and may dismiss; the observers use viewLifecycleOwner, so
        // they detach along with the view.
        initView()
        sendCommand()
        observeViewModel()
    }

    private fun startCountDown(controlType: Int, serNo: String) {
        finished = false
        // Cancels any earlier timer, so a retry does not leave two timers polling.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeoutMillis, tickIntervalMillis) {
            override fun onFinish() {
                finished = true
                // Only resCode 1 and the -1 "nothing received" state produce a message at timeout.
                // For example, after 45 s with no reply, resultCode is still -1 and R.string.di is
                // shown.
                when (resultCode) {
                    1 -> {
                        finishWithTips(3, null, StringUtils.getString(R.string.k5))
                    }

                    -1 -> {
                        finishWithTips(3, null, getString(R.string.di))
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick, including the first one right after start, asks for the result of
                // this serial number.
                viewModel.queryInstructionResult(controlType, serNo)
            }
        }.apply {
            start()
        }
    }

    private fun initView() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringUtils.getString(R.string.ab))
            dismiss()
            return
        }


        if (showLoading) {
            viewBinding.tvLoading.text = getString(R.string.pk)
            viewBinding.llLoading.visibility = View.VISIBLE
        } else {
            viewBinding.llLoading.visibility = View.GONE
        }


    }

    private fun observeViewModel() {
        viewModel.instructionResultLiveData.observe(viewLifecycleOwner) { result ->
            if (finished) return@observe
            if (result.isFailure) {
                // A failure with no message is ignored, and the timer keeps running.
                result.exceptionOrNull()?.message?.let {
                    finishWithTips(3, null, it)
                }
            } else {
                result.getOrNull()?.let {
                    // Stored before the when, so an unhandled code such as 1 keeps polling and is
                    // what onFinish later sees.
                    resultCode = it.resCode
                    when (it.resCode) {
                        2 -> {
                            finishWithTips(3, null, getString(R.string.di))
                        }

                        3 -> {
                            finishWithTips(3, null, getString(R.string.H2))
                        }

                        4 -> {
                            finishWithTips(3, null, getString(R.string.xa))
                        }

                        10 -> {
                            // 10 is the only code that passes 4 as commandType, which takes the
                            // toast-and-dismiss branch in finishWithTips.
                            finishWithTips(4, it.paramValue, getString(R.string.b4))
                        }

                        11 -> {
                            finishWithTips(3, null, getString(R.string.o2))
                        }
                    }
                }
            }
        }

        // Not gated by finished, because this answer is what starts polling.
        viewModel.serNoLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                finishWithTips(3, null, result.exceptionOrNull()?.message ?: getString(R.string.di))
            } else {
                result.getOrNull()?.let {
                    // Offline is checked before the empty serial; showOfflineHint only picks which
                    // of two strings is shown.
                    if (!it.online) {
                        if (showOfflineHint) {
                            finishWithTips(3, null, StringUtils.getString(R.string.y8))
                        } else {
                            finishWithTips(3, null, StringUtils.getString(R.string.ni))
                        }
                    } else if (TextUtils.isEmpty(it.serNO)) {
                        finishWithTips(3, null, StringUtils.getString(R.string.k5))
                    } else {
                        startCountDown(it.controlType, it.serNO)
                    }
                }
            }
        }
    }

    /**
     * Each call sets finished and cancels the timer first. It then notifies the listener with
     * commandType before touching the UI, so the listener hears of every outcome, even when the
     * dialog dismisses.
     */
    fun finishWithTips(commandType: Int, result: String?, tips: String) {
        try {
            finished = true
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }

            listener?.onCommandResult(commandType)
            if (4 == commandType) {
                if (showToast) {
                    AppUtils.showToast(context, StringUtils.getString(R.string.Yg), R.drawable.r7)
                }
                dismiss()
            } else {
                // Any commandType other than 4 hides the spinner and builds a three-part message
                // whose middle part is bold.
                viewBinding.llLoading.visibility = View.GONE
                val spannable: SpannableStringBuilder = SpannableStringBuilder(StringUtils.getString(R.string.M2))
                    .append(StringUtils.getString(R.string.L2), StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(
                        StringUtils.getString(R.string.N2)
                    )

                if (showFailTips) {
                    val llFailTips = viewBinding.llFailTips
                    val tvFailMessage = viewBinding.tvFailMessage
                    val btnFailCancel = viewBinding.btnFailCancel
                    val btnFailConfirm = viewBinding.btnFailConfirm

                    tvFailMessage.text = spannable
                    llFailTips.visibility = View.VISIBLE
                    btnFailConfirm.setOnClickListener {
                        llFailTips.visibility = View.GONE
                        // Confirm restores the spinner only if loading is enabled, then resends.
                        viewBinding.llLoading.visibility = if (showLoading) View.VISIBLE else View.GONE
                        retryCommand()
                    }
                    btnFailCancel.setOnClickListener {
                        llFailTips.visibility = View.GONE
                        dismiss()
                    }
                } else {
                    // With fail tips turned off, a non-4 outcome simply closes the dialog.
                    dismiss()
                }

            }
        } catch (exception: Exception) {
            // Exceptions are printed and swallowed, so callers such as the observers and onFinish
            // never see them.
            exception.printStackTrace()
        }
    }


    /**
     * Resets finished and resultCode so that new results are accepted again, then resends. The
     * next serial number on serNoLiveData starts a fresh countdown.
     */
    fun retryCommand() {
        finished = false
        resultCode = -1
        countDownTimer?.cancel()
        if (showLoading) {
            viewBinding.tvLoading.text = getString(R.string.pk)
            viewBinding.llLoading.visibility = View.VISIBLE
        }
        paramName?.let {
            viewModel.sendCommand(it, paramKv)
        }
    }
}
