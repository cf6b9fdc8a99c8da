/*
 * Shows the Wi-Fi networks a device reports after a remote search command and lets the user pick
 * one to configure. The flow starts with a search command sent through the shared view model. Its
 * answer carries a serial number, which drives a polling timer that queries the instruction
 * result. Each result feeds onCommandResult, which either fills the list or shows a dialog whose
 * retry button restarts the whole request. The timer and the last result code are shared between
 * the observers and the timer callbacks.
 */
package com.valrevan.gps.module.wifi

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.databinding.ActivityWifiSearchListBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils

class WifiSearchListActivity : BaseActivity<ActivityWifiSearchListBinding>(
    ActivityWifiSearchListBinding::inflate
), OnItemClickListener {

    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * Created in initView; it stays null until then, which is why callers use safe calls.
     */
    private var adapter: MyAdapter? = null

    /**
     * Holds the latest result code from polling, starting at -1. It is never reset, so onFinish
     * sees -1 only if no result has arrived since the activity was created.
     */
    private var resCode = -1

    /**
     * Kept so every path that ends a command, plus onDestroy, can stop polling; only one timer
     * runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Shows exactly one of the empty panel and the list container, never both.
     */
    private fun showEmptyState(empty: Boolean) {
        if (empty) {
            viewBinding.llEmpty.visibility = View.VISIBLE
            viewBinding.llWifiList.visibility = View.GONE
        } else {
            viewBinding.llEmpty.visibility = View.GONE
            viewBinding.llWifiList.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onDestroy() {
        // Without cancelling, remaining ticks would keep querying the view model after the screen
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 is the one started from onItemClick, so a successful Wi-Fi setting also
        // closes this list.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun initView() {
        adapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        // The adapter has its own empty view, while the activity separately toggles llEmpty, and
        // the list starts out hidden.
        adapter?.setEmptyView(R.layout.H4)
        showEmptyState(true)
        viewBinding.lottieView.setAnimation("wifi.json")
        // The animation loops until a dialog pauses it, and the dialog's retry button resumes it.
        viewBinding.lottieView.repeatCount = LottieDrawable.INFINITE
        viewBinding.lottieView.playAnimation()
        requestWifiList()
    }

    private fun initObserve() {
        viewModel.instructionResultData().observe(this) {
            // A failure whose exception has no message is dropped by the safe call, so no dialog
            // appears and any running timer keeps going.
            if (it.isFailure) {
                it.exceptionOrNull()?.message?.let { it1 ->
                    onCommandResult(
                        3, tips = it1
                    )
                }
            } else {
                it.getOrNull()?.let { instructionResult ->
                    resCode = instructionResult.resCode
                    // Codes 2, 3, 4 and 11 all end in the failure dialog. Code 10 passes
                    // paramValue on as the list text. Any other code leaves the timer running, so
                    // polling continues.
                    when (resCode) {
                        4 -> {
                            onCommandResult(
                                3, tips = getString(R.string.xa)
                            )
                        }
                        3 -> {
                            onCommandResult(
                                3, tips = getString(R.string.H2)
                            )
                        }
                        2 -> {
                            onCommandResult(
                                3,
                                tips = getString(R.string.di)
                            )
                        }
                        10 -> {
                            onCommandResult(
                                4,
                                instructionResult.paramValue,
                                getString(R.string.b4)
                            )
                        }
                        11 -> {
                            onCommandResult(3, tips = getString(R.string.o2))
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        viewModel.commandSerNoData().observe(this) { result ->
            if (result.isFailure) {
                // Any failure here ends in the failure dialog, because command type 3 always takes
                // that branch in onCommandResult.
                result.exceptionOrNull()?.message?.let { it1 -> onCommandResult(3, tips = it1) }
            } else {
                result.getOrNull()?.let {
                    if (it.online) {
                        // Polling needs the serial number, so an online device without one is
                        // treated as a failed command.
                        if (TextUtils.isEmpty(it.serNO)) {
                            onCommandResult(
                                3,
                                tips = StringUtils.getString(R.string.k5)
                            )
                        } else startPolling(it.controlType, it.serNO)
                    } else {
                        showOfflineDialog()
                    }
                }
            }
        }
    }

    // Queries the instruction result every 500 ms for up to 30 s
    private fun startPolling(controlType: Int, serNo: String) {
        countDownTimer?.cancel()
        // CountDownTimer also ticks right at start, so the first query goes out immediately, then
        // about 60 queries over the 30 seconds.
        countDownTimer = object : CountDownTimer(30_000, 500) {
            override fun onTick(p0: Long) {
                viewModel.queryInstructionResult(controlType, serNo)
            }

            override fun onFinish() {
                // Timeout handling depends on the last code seen. Code 1 calls onCommandResult
                // with no result text, so it shows the failure dialog. Code -1 means nothing came
                // back.
                when (resCode) {
                    1 ->{
                        onCommandResult(4, tips = StringUtils.getString(R.string.J2))
                    }
                    -1 -> {
                        onCommandResult(
                            3,
                            tips = getString(R.string.di)
                        )
                    }
                    else -> {

                    }
                }
            }
        }.apply {
            start()
        }
    }

    fun requestWifiList() {
        // Results arrive through the commandSerNoData observer, not as a return value.
        viewModel.sendWifiSearchCommand(AppSession.getPreferenceDeviceId())
    }

    fun onCommandResult(commandType: Int, result: String? = null, tips: String) {
        try {
            // Any outcome ends polling first, so a code-10 result stops further ticks.
            countDownTimer?.cancel()
            if (commandType == 4) {
                if (StringUtils.isEmpty(result)) {
                    showCommandResultDialog(true)
                } else {
                    // For example, a non-empty paramValue that parses to two entries replaces the
                    // adapter data and shows the list. If it parses to nothing, the empty panel
                    // returns with the non-failure dialog.
                    val list: MutableList<WifiData> = AppUtils.parseWifiList(result)
                    if (CollectionUtils.isNotEmpty(list)) {
                        adapter?.setNewInstance(list)
                        showEmptyState(false)
                    } else {
                        showEmptyState(true)
                        showCommandResultDialog(false)
                    }
                }
            } else {
                showCommandResultDialog(true)
            }
        } catch (e: Exception) {
            // A parse error is only logged, so no dialog appears and the animation keeps running.
            LogUtils.e(e.message)
        }
    }

    fun showOfflineDialog() {
        viewBinding.lottieView.pauseAnimation()
        MessageDialog(this).setMessage(getString(R.string.oi))
            .setDialogTitle(getString(R.string.ni))
            .setNegativeButton(getString(R.string.S1), null)
            .setPositiveButton(getString(R.string.lf)) { dialog, which ->
                viewBinding.lottieView.playAnimation()
                requestWifiList()
            }.show()
    }

    fun showCommandResultDialog(isFailure: Boolean) {
        // Pausing signals the search has stopped; both buttons of this dialog lead back only
        // through retry.
        viewBinding.lottieView.pauseAnimation()
        MessageDialog(this).setMessage(
            if (isFailure) getString(R.string.Gk)
            else
                getString(R.string.Fk)
        )
            .setDialogTitle(
                if (isFailure) getString(R.string.yf)
                else getString(R.string.I9)
            )
            .setNegativeButton(getString(R.string.S1), null)
            .setPositiveButton(getString(R.string.lf)) { dialog, which ->
                viewBinding.lottieView.playAnimation()
                requestWifiList()
            }.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter?.getItem(position)?.let { wifiData ->
            val intent = Intent(this, WifiSettingActivity::class.java)
            // WifiSettingActivity receives the chosen entry as Gson JSON together with type 1.
            intent.putExtra("type", 1)
            intent.putExtra("json", GsonUtils.toJson(wifiData))
            startActivityForResult(intent, 1001)
        }
    }

    class MyAdapter : BaseQuickAdapter<WifiData, BaseViewHolder>(R.layout.k4) {
        override fun convert(holder: BaseViewHolder, item: WifiData) {
            // Each row shows only the network name.
            holder.setText(R.id.Ai, item.wifiName)
        }
    }
}
