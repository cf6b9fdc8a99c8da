/*
 * Shows and changes a device's timed on/off schedule. onCreate sends a status query keyed by
 * commandPrefix, draws the default "00:00~06:00" label, and then observes command results. The
 * observer ignores results for any other command. It ticks the on or off box from the "on" flag,
 * and on "on" it also refreshes the time label and the stored startTime and endTime. Tapping a row
 * opens a confirmation dialog, and the on dialog is prefilled with the stored times.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.ActivityTimingSwitchBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.TimingOnCommandDialog
import com.valrevan.gps.util.toJsonArray

class TimingSwitchActivity : BaseActivity<ActivityTimingSwitchBinding>(ActivityTimingSwitchBinding::inflate),
    View.OnClickListener {

    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * Serves as both the query key sent by requestStatus and the filter the observer applies,
     * since it compares each result's searchValue against it.
     */
    private var commandPrefix = "TSWITCH,".toJsonArray()
    /**
     * These defaults match the label drawn in initView. They are overwritten only when a result
     * carries both time keys, and they are handed to TimingOnCommandDialog.
     */
    private var startTime: String? = "00:00"
    private var endTime: String? = "06:00"

    override fun getPageName() = "home"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestStatus()
        initView()
        initObserve()
    }

    private fun initObserve() {
        viewModel.commandResultLiveData.observe(this) { result ->
            val commandResult = result.getOrNull() as? CommandResult ?: return@observe
            val paramKv = commandResult.paramKv ?: return@observe
            val searchValue = commandResult.searchValue ?: return@observe
            // A result whose searchValue is some other command's key, such as the vibration query,
            // is dropped here, so the checkboxes only reflect this command.
            if (searchValue != commandPrefix) {
                return@observe
            }

            val on = paramKv["on"]
            // Any value other than "1", including a missing "on" key, selects the off box.
            if (on == "1") {
                viewBinding.cbOn.isChecked = true
                viewBinding.cbOff.isChecked = false
                if (paramKv.containsKey("startTime") && paramKv.containsKey("endTime")) {
                    startTime = paramKv["startTime"]
                    endTime = paramKv["endTime"]
                    // The fields are already overwritten before this check, so if either time is
                    // empty the label keeps its old text while startTime and endTime hold the new
                    // values.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        SpanUtils.with(viewBinding.tvOnTime)
                            .append("${startTime}~$endTime ")
                            .setForegroundColor(ColorUtils.getColor(R.color.timing_time_text))
                            .setFontSize(16, true)
                            .append(StringUtils.getString(R.string.timing_on_suffix))
                            .create()
                    }
                }
            } else {
                viewBinding.cbOn.isChecked = false
                viewBinding.cbOff.isChecked = true
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            SpanUtils.with(tvOnTime)
                .append("00:00~06:00 ")
                .setForegroundColor(ColorUtils.getColor(R.color.timing_time_text))
                .setFontSize(16, true)
                .append(StringUtils.getString(R.string.timing_on_suffix))
                .create()

            viewOff.setOnClickListener(this@TimingSwitchActivity)
            viewOn.setOnClickListener(this@TimingSwitchActivity)
        }
    }

    fun requestStatus() {
        viewModel.queryCommandResult(commandPrefix)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.viewOff.id -> {
                // Tapping off while already off does nothing. The on row has no such guard and
                // always opens the timing dialog.
                if (viewBinding.cbOff.isChecked) {
                    return
                }

                // The off dialog carries a fixed command string, unlike the on dialog, which is
                // built from the current start and end times.
                val dialog = IconCommandDialog.newInstance(
                    StringUtils.getString(R.string.timing_off_title),
                    StringUtils.getString(R.string.timing_off_content),
                    R.drawable.ic_timing_off,
                    "TSWITCH,OFF#"
                )
                dialog.showNow(supportFragmentManager, "IconCommandDialog")
            }

            viewBinding.viewOn.id -> {
                val dialog = TimingOnCommandDialog(startTime, endTime)
                dialog.showNow(supportFragmentManager, "TimingOnCommandDialog")
            }
        }
    }
}
