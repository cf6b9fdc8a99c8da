/*
 * Lists the command records of the current device in a paged, refreshable list backed by
 * CommandRecordViewModel, under a header with the device's name, online state, SIM number and
 * IMEI. A filter panel sits in an end-side drawer that only the navigation button toggles. The
 * panel's time fields open date pickers whose chosen times are written back into the panel, and
 * its confirm button hands the selections to the view model and closes the drawer.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.blankj.utilcode.util.SpanUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityCommandRecordBinding
import com.valrevan.gps.listener.NaviRightListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ClipboardUtils
import com.valrevan.gps.util.DatePickerHelper
import com.valrevan.gps.widget.RecordPanelView
import java.util.Date

class CommandRecordActivity : BaseActivity<ActivityCommandRecordBinding>(ActivityCommandRecordBinding::inflate),
    RecordPanelView.OnPanelClickListener, NaviRightListener {
    private val viewModel by viewModels<CommandRecordViewModel>()
    /**
     * Both pickers are created on first use in onClickTime and reused afterwards. The
     * isInitialized checks there guard the lateinit access.
     */
    private lateinit var mChooseStartTimePicker: TimePickerDialog
    private lateinit var mChooseEndTimePicker: TimePickerDialog

    private fun onCopyImeiClick(device: Device, view: View) {
        ClipboardUtils.copyImeiStr(this, device.imei)
    }

    private fun onStartTimeSet(timePickerView: TimePickerDialog, millSeconds: Long) {
        // Index 1 marks the picked time as the start of the range; onEndTimeSet passes 2 for the
        // end.
        viewBinding.viewPanel.updateFilterChooseTime(Date(millSeconds), 1)
    }

    private fun onEndTimeSet(timePickerView: TimePickerDialog, millSeconds: Long) {
        viewBinding.viewPanel.updateFilterChooseTime(Date(millSeconds), 2)
    }

    private fun initView() {
        // The list reads its data from the view model and supports pull-to-refresh and loading
        // further pages. Item clicks and extra clicks go to the two listener classes.
        viewBinding.viewRecycler.setup(
            XRecyclerView.Builder()
                .setViewModel(viewModel)
                .setLoadMoreEnabled(true)
                .setRefreshEnabled(true)
                .setOnItemClickListener(CommandRecordItemClickListener())
                .setOnItemExtraClickListener(CommandRecordItemExtraClickListener())
        )

        viewBinding.tvDeviceName.text = AppStore.device.getDeviceName()
        AppStore.device.getDeviceStatus()?.run {
            // 1 and 3 are shown as online
            if (online == 1 || online == 3) {
                // The label and the value are separate spans, so only the word "online" takes the
                // online colour.
                SpanUtils.with(viewBinding.tvDeviceStatus)
                    .append("${getString(R.string.device_status)}:  ")
                    .setForegroundColor(resources.getColor(R.color.text_label))
                    .append(getString(R.string.online))
                    .setForegroundColor(resources.getColor(R.color.device_online))
                    .create()
            } else {
                // The offline text has no colour spans. If the status is null, this view is left
                // unchanged.
                viewBinding.tvDeviceStatus.text = getString(R.string.device_status)  + ":  " + getString(R.string.offline)
            }
        }
        AppStore.device.getDevice()?.let {
            // TextUtils.isEmpty treats null and empty alike, so either case shows a dash.
            if (!TextUtils.isEmpty(it.simNO)) {
                viewBinding.tvDeviceSimno.text = getString(R.string.sim_card_number) + ":  " + it.simNO
            } else {
                viewBinding.tvDeviceSimno.text = getString(R.string.sim_card_number) + ":  —"
            }
            if (!TextUtils.isEmpty(it.imei)) {
                viewBinding.tvDeviceImei.text = getString(R.string.imei) + ":  " + it.imei
                viewBinding.ivCopyImei.visibility = View.VISIBLE
                viewBinding.ivCopyImei.setOnClickListener { v ->
                    onCopyImeiClick(it, v)
                }
            } else {
                // Because the copy icon is hidden when there is no IMEI, a copy click can only
                // happen with a non-empty value.
                viewBinding.ivCopyImei.visibility = View.GONE
                viewBinding.tvDeviceImei.text = getString(R.string.imei) + ":  —"
            }
        }
    }

    private fun setupListeners() {
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)
        viewBinding.viewPanel.onPanelClickListener = this
        // Locked-closed blocks swipe gestures from opening the filter drawer, but openDrawer in
        // onNaviRight1Click still opens it from code.
        viewBinding.viewDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onNaviRight1Click() {
        if (viewBinding.viewDrawer.isDrawerOpen(GravityCompat.END)) {
            viewBinding.viewDrawer.closeDrawers()
        } else {
            viewBinding.viewDrawer.openDrawer(GravityCompat.END)
        }
    }

    override fun getPageName(): String {
        return "login"
    }

    override fun onClickSure(
        stateList: ArrayList<Int>,
        orderTypeList: ArrayList<Int>,
        sendType: Int,
        startDate: String,
        endDate: String
    ) {
        // Empty lists and a sendType of -1 become null. For example, states [], types [2] and
        // sendType -1 are passed as null, [2], null, with both dates unchanged.
        viewModel.filterRecords(
            if (stateList.size == 0) null else stateList,
            if (orderTypeList.size == 0) null else orderTypeList,
            if (sendType == -1) null else sendType,
            startDate, endDate
        )
        viewBinding.viewDrawer.closeDrawers()
    }

    override fun onClickTime(type: Int) {
        // Type 2 opens the end picker; any other value, not only 1, opens the start picker.
        if (type == 2) {
            if (!::mChooseEndTimePicker.isInitialized) {
                mChooseEndTimePicker = DatePickerHelper.createTimePicker(
                    resources,
                    R.string.end_time
                ) { timePickerView: TimePickerDialog, bTime: Long ->
                    onEndTimeSet(
                        timePickerView,
                        bTime
                    )
                }
            }
            // Skipping show while the dialog is already added avoids adding the same fragment
            // twice, such as on a quick double tap.
            if (!mChooseEndTimePicker.isAdded) mChooseEndTimePicker.show(
                supportFragmentManager,
                "end"
            )
        } else {
            if (!::mChooseStartTimePicker.isInitialized) {
                mChooseStartTimePicker =
                    DatePickerHelper.createTimePicker(resources, R.string.start_time) { timePickerView, bTime ->
                        onStartTimeSet(
                            timePickerView, bTime
                        )
                    }
            }
            if (!mChooseStartTimePicker.isAdded) mChooseStartTimePicker.show(
                supportFragmentManager,
                "start"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupListeners()
    }
}
