/*
 * Runs one device command from a preview page to its outcome. The command type and order string
 * arrive as intent extras, and the type picks the preview's texts and icon. Confirm sends the
 * order and waits for a serial number. A countdown timer then polls for that serial's execution
 * result until a final code, a failure or the timeout. The shared idle flag, resultCode and timer
 * link the observers, the timer and finishCommand. For type 5, success swaps in a map page that
 * the device observer fills with the position and a reverse-geocoded address.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.databinding.ActivityCommandBaseBinding
import com.valrevan.gps.databinding.ViewCommandPageLoadingBinding
import com.valrevan.gps.databinding.ViewCommandPageMapBinding
import com.valrevan.gps.databinding.ViewCommandPagePreviewBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

class IconCommandActivity : BaseActivity<ActivityCommandBaseBinding>(ActivityCommandBaseBinding::inflate) {
    val viewModel: BaseApiViewModel by viewModels()

    /**
     * Keyed by page type. Keys 0 to 2 hold the title, preview message and confirm-button text, and
     * key 3 holds a drawable id. Any other page type gets no preview page and a blank title.
     */
    private var pageParams: Map<Int, Map<String, Any>> = mapOf(
        3 to mapOf(
            "parameter_key0" to StringUtils.getString(R.string.I2),
            "parameter_key1" to StringUtils.getString(R.string.a4),
            "parameter_key2" to StringUtils.getString(R.string.jf),
            "parameter_key3" to R.drawable.a3
        ),
        5 to mapOf(
            "parameter_key0" to StringUtils.getString(R.string.R7),
            "parameter_key1" to StringUtils.getString(R.string.T7),
            "parameter_key2" to StringUtils.getString(R.string.U7),
            "parameter_key3" to R.drawable.Z2
        )
    )

    /**
     * Created by startPolling and cancelled by finishCommand, so at most one poll runs at a time.
     */
    private var timer: CountDownTimer? = null
    private var pageType: Int = -1
    private var order: String? = null
    /**
     * With a 10000 ms timeout and 500 ms interval, one run makes about twenty result queries
     * before onFinish.
     */
    private var timeoutMillis: Long = 10000L
    private var tickIntervalMillis: Long = 500L
    /**
     * True while no poll is running; instruction results that arrive then are ignored.
     */
    private var idle: Boolean = true
    /**
     * Last execution code seen in the current poll, or -1 if none has arrived; onFinish reads it.
     */
    private var resultCode: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first so pageType and order are set before any observer or click uses
        // them.
        initView()
        initObserve()
        setupListeners()
    }

    private fun initObserve() {
        // hideProgress closes the dialog opened by sendCommand. A null serial object returns with
        // no view change and the confirm button still enabled.
        viewModel.serNoLiveData.observe(this) { result ->
            hideProgress()
            // 获取流水号
            result.onSuccess { commandSerNO: CommandSerNO? ->
                if (commandSerNO == null) return@onSuccess
                // The waiting view also disables the confirm button until finishCommand re-enables
                // it.
                showWaitingView(0, StringUtils.getString(R.string.Wc))
                // An empty serial number cannot be polled, so the command ends at once as an
                // error.
                if (TextUtils.isEmpty(commandSerNO.serNO)) {
                    finishCommand(3, result = null, StringUtils.getString(R.string.k5))
                } else {
                    startPolling(commandSerNO.controlType, commandSerNO.serNO)
                }
            }.onFailure { throwable ->
                throwable.message?.let {
                    AppUtils.showToast(
                        this,
                        it,
                        R.drawable.q7
                    )
                }
            }
        }
        // The idle check drops responses from queries still in flight after finishCommand or the
        // timeout.
        viewModel.instructionResultLiveData.observe(this) { result ->
            if (idle) return@observe
            // 轮询，直到获取到流水号对应的指令执行结果
            result.onSuccess { posInstructionResult: InstructionResult? ->
                if (posInstructionResult == null) return@onSuccess
                resultCode = posInstructionResult.resCode

                // Code 10 ends in success and codes 2, 3, 4 and 11 end in error. Any other code,
                // e.g. 1, leaves the timer running, so the next tick queries again.
                when (posInstructionResult.resCode) {
                    10 -> {
                        finishCommand(4, null, StringUtils.getString(R.string.d5), true)
                    }

                    2, 3, 11 -> {
                        finishCommand(3, null, StringUtils.getString(R.string.de))
                    }

                    4 -> {
                        finishCommand(3, null, StringUtils.getString(R.string.de))
                    }

                }
            }.onFailure { throwable ->
                throwable.message?.let {
                    // A failed query with a message ends the poll as an error; a failure without a
                    // message is ignored and polling continues.
                    finishCommand(
                        3, null, it
                    )
                }
            }
        }
        viewModel.commandResultLiveData.observe(this) { result ->
            result.onSuccess { posCommandResult: CommandResult? ->
            }.onFailure { throwable ->
                throwable.message?.let {
                }
            }
        }

        viewModel.deviceLiveData.observe(this) { result ->
            result.onSuccess { device ->
                device?.carStatusVo?.let {
                    // Only a map page built by showResultView carries its binding as the view tag,
                    // so other pages skip the position update.
                    val mapBinding = viewBinding.viewContainer.getChildAt(0).tag
                    if (mapBinding is ViewCommandPageMapBinding) {
                        mapBinding.viewMap.postDelayed({
                            // Centres the map on the first coordinate pair at zoom level 16.
                            mapBinding.viewMap.moveTo(
                                LatLng(
                                    it.latc,
                                    it.lonc
                                ), 16f
                            )
                        }, 200)

                        // 车辆当前位置逆地址
                        PosClient.geo(
                            it.latc,
                            it.lonc,
                            it.lat,
                            it.lon,
                            AppSession.getPreferenceDeviceId(),
                            109,
                            false,
                            object : PosClient.OnGEOListener {
                                override fun onFail() {
                                    // On failure, a fixed fallback text replaces the address line,
                                    // which onCopyClick then copies like any address.
                                    mapBinding.tvItem1.text = StringUtils.getString(R.string.Wi)
                                }

                                override fun onSuccess(address: String) {
                                    // The address shown here is the text that the copy icon puts
                                    // on the clipboard.
                                    mapBinding.tvItem1.text = address
                                }
                            })
                    }
                }
            }
        }
    }

    private fun initView() {
        // The keys match those written by launch. A missing type gives -1, which has no entry in
        // pageParams.
        pageType = intent.getIntExtra("parameter_key0", -1)
        order = intent.getStringExtra("parameter_key1")

        val binding = viewBinding
        val params = pageParams[pageType]
        params?.let { param ->
            val pageBinding = ViewCommandPagePreviewBinding.inflate(LayoutInflater.from(this))
            binding.viewContainer.addView(pageBinding.root)
            // Key 3 must hold an Int drawable id and the other keys text, or these casts throw.
            pageBinding.ivIcon.setImageResource(param["parameter_key3"] as Int)
            pageBinding.tvName.text = param["parameter_key0"] as CharSequence?
            pageBinding.tvMessage.text = param["parameter_key1"] as CharSequence?
            binding.btnConfirm.text = param["parameter_key2"] as CharSequence?
            binding.viewNavigation.setTitle(param["parameter_key0"] as String? ?: "")
        }
    }

    private fun setupListeners() {
        with(viewBinding) {
            btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // The command is sent only if the service check passes; a missing order is sent as an
        // empty string.
        if (!AppUtils.checkServiceValid(true)) return
        sendCommand(order ?: "")
    }

    /**
     * 发送指令
     */
    fun sendCommand(paramName: String, paramKv: String? = null) {
        // The progress dialog stays up until the serial-number observer hides it.
        showProgress(getString(R.string.K2))
        viewModel.sendCommand(paramName, paramKv)
    }

    fun showResultView(result: String?, message: String?) {
        val binding = viewBinding
        binding.viewContainer.removeAllViews()
        // Type 5 shows a map page that is filled later by the deviceLiveData observer after
        // queryDevice answers. Other types show the message with a success icon.
        if (pageType == 5) {

            viewModel.queryDevice()
            val mapBinding = ViewCommandPageMapBinding.inflate(LayoutInflater.from(this))
            // The tag lets the device observer get this binding back from the container's first
            // child.
            mapBinding.root.tag = mapBinding
            binding.viewContainer.addView(mapBinding.root)
            mapBinding.ivCopy.setOnClickListener { onCopyClick(mapBinding, it) }
        } else {
            val pageBinding =
                ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
            binding.viewContainer.addView(pageBinding.root)
            pageBinding.ivIcon.setImageResource(R.drawable.b3)
            pageBinding.tvName.text = message
            pageBinding.tvName.setTextColor(ColorUtils.getColor(R.color.v))
        }
    }

    private fun onCopyClick(binding: ViewCommandPageMapBinding, view: View) {
        // Does nothing while the address line is still empty, so nothing is copied before
        // geocoding answers.
        if (!TextUtils.isEmpty(binding.tvItem1.text)) {
            ClipboardUtils.copyText(binding.tvItem1.text)
            ToastUtils.showLong(StringUtils.getString(R.string.g3))
        }
    }

    /**
     * Type 3 shows the error view and type 4 the result view. Any other type only stops polling
     * and re-enables the button.
     */
    fun finishCommand(
        commandType: Int,
        result: String? = null,
        tips: String,
        reply: Boolean = false
    ) {
        // Idle is set before the timer is cancelled, so late results are dropped from this point
        // on.
        idle = true
        timer?.cancel()
        val binding = viewBinding
        binding.btnConfirm.isEnabled = true
        when (commandType) {
            3 -> {
                showErrorView(result, tips)
            }

            4 -> {
                showResultView(result, tips)
            }
        }
    }

    fun showErrorView(result: String?, message: String?) {
        val binding = viewBinding
        val pageBinding = ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
        binding.viewContainer.removeAllViews()
        binding.viewContainer.addView(pageBinding.root)
        // Uses the same loading layout as the waiting view, with an error icon and error text
        // colour in place of the animation.
        pageBinding.ivIcon.setImageResource(R.drawable.X2)
        pageBinding.tvName.text = message
        pageBinding.tvName.setTextColor(ColorUtils.getColor(R.color.W))
    }

    fun showWaitingView(millis: Int, title: String) {
        val binding = viewBinding
        binding.btnConfirm.isEnabled = false
        val pageBinding =
            ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
        binding.viewContainer.removeAllViews()
        binding.viewContainer.addView(pageBinding.root)
        // Glide loads the waiting icon into the same image view that the error and result pages
        // set directly.
        Glide.with(this).load(R.drawable.Y2).into(pageBinding.ivIcon)
        pageBinding.tvName.text = title
    }


    private fun startPolling(type: Int, num: String) {
        idle = false
        // Resetting the code keeps a code from an earlier run from deciding this run's timeout
        // outcome.
        resultCode = -1
        // Cancelling first means a second serial number replaces the running poll instead of
        // running a second timer.
        timer?.cancel()
        // 收到sn后，开始轮询执行结果的界面
        timer = object : CountDownTimer(timeoutMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick only sends a query; the answer comes back through
                // instructionResultLiveData.
                viewModel.queryInstructionResult(type, num)
            }

            override fun onFinish() {
                idle = true
                // After about 10 s without a final code, the last seen code decides the outcome:
                // 10 shows success with its own text, and anything else, including -1 for no
                // reply, shows the generic error.
                when (resultCode) {
                    10 -> {
                        finishCommand(4, null, StringUtils.getString(R.string.J2))
                    }

                    else -> {
                        finishCommand(3, null, StringUtils.getString(R.string.de))
                    }
                }
            }
        }.start()
    }

    companion object {
        /**
         * @param commandType    Command type
         * @param order          Command
         */
        fun launch(
            commandType: Int,
            order: String
        ) {
            val bundle = Bundle()
            // Same extra keys that initView reads back.
            bundle.putInt("parameter_key0", commandType)
            bundle.putString("parameter_key1", order)
            ActivityUtils.startActivity(bundle, IconCommandActivity::class.java)
        }
    }
}
