/*
 * Shows the device's work modes as a list, lets the user switch modes through command dialogs, and
 * marks the mode the device reports as checked. When the view is created, the list is loaded for
 * the cached workMode and LiveData observers are attached. On every resume, refreshData sends
 * queries through WorkModeViewModel. Results come back through onCommandResultChanged into
 * handleCommandResult, which either marks the matching mode as checked or, for the state query
 * identified by searchValue, starts the power check. searchValue and orderValue are shared state:
 * refreshData sets them, and the result handler and the companion helpers read them; the helpers
 * take the fragment as a parameter.
 */
package com.valrevan.gps.module.command

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.ProgressDialog
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.WorkModeBean
import com.valrevan.gps.databinding.FragmentXrecyclerBinding
import com.valrevan.gps.item.WorkModeItem
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ExDataUtils

class WorkModeFragment : BaseFragment<FragmentXrecyclerBinding>(FragmentXrecyclerBinding::inflate) {

    private val viewModel by viewModels<WorkModeViewModel>()
    /**
     * Captured once when the fragment is constructed and never reassigned, so the list load and
     * every mapper lookup here use this same value.
     */
    private var workMode = AppSession.getCacheVersion()
    /**
     * JSON array text of the state command, set in refreshData; a result whose searchValue equals
     * it is treated as the reply to that state query.
     */
    private var searchValue: String? = null
    /**
     * The raw state command that searchValue wraps; it is compared with a result's orderValue and
     * sent again by confirmPowerSwitch.
     */
    private var orderValue: String? = null

    private fun initView() {
        // Loads the list items for the cached mode before the recycler is bound to the same
        // ViewModel.
        viewModel.refreshWorkModes(workMode)
        // Pull-to-refresh and load-more are disabled; the data is queried again in onResume
        // instead.
        viewBinding.viewRecycler.setup(
            XRecyclerView.Builder().setViewModel(viewModel).setRefreshEnabled(false).setLoadMoreEnabled(false)
                .setOnItemClickListener(object : XRecyclerView.ItemClickListener {
                    override fun onItemClick(
                        rv: RecyclerView,
                        v: View,
                        data: ViewData<*>,
                        pos: Int,
                        id: Long
                    ) {
                        // Only WorkModeItem rows react, and the cast throws if their value is not
                        // a WorkModeBean.
                        if (data is WorkModeItem) {
                            onWorkModeClicked(data.value as WorkModeBean)
                        }
                    }
                })
                .setOnItemEventListener(object : XRecyclerView.ItemEventListener {
                    override fun onItemEvent(
                        rv: RecyclerView,
                        v: View,
                        data: ViewData<*>,
                        pos: Int,
                        id: Long,
                        event: Any?
                    ) {
                    }
                })
        )
    }

    /**
     * Issues up to three queries, each only when the mapper returns a value for workMode: the
     * command prefix, the point-time query when the report-interval map has key 4, and the state
     * command under key 43, which is also stored so its result can be matched.
     */
    private fun refreshData() {
        val mapper = DeviceCommandMapper
        mapper.getCommandPrefix(workMode)?.let(viewModel::queryCommandResult)
        mapper.getReportIntervalCommands(workMode)?.let { commands ->
            commands[4]?.let {
                viewModel.queryPointTime()
            }
        }
        mapper.buildStateCommands(workMode)?.let { commands ->
            commands[43]?.let { cmd ->
                orderValue = cmd
                // Example: cmd "A" becomes searchValue ["A"], a one-element JSON array, and
                // handleCommandResult compares results against this exact text.
                val idStr = JSON.toJSONString(listOf(cmd))
                searchValue = idStr
                viewModel.queryCommandResult(searchValue!!)
            }
        }
    }

    /**
     * Runs the gate checks in order and returns at the first one that blocks; the MainActivity
     * flag is set even when a check blocks or an exception is swallowed.
     */
    private fun onWorkModeClicked(item: WorkModeBean) {
        MainActivity.fromWorkMode = true
        try {
            // A type-4 mode that is not yet bought only shows the notice dialog; buy is set by
            // updateBuyState.
            if (4 == item.type && !item.buy) {
                DeviceFunctionDispatcher.showNoticeDialog(requireActivity())
                return
            }

            if (8 == item.type) {
                val device = AppSession.getCurrentDevice()
                // Type 8 needs a current device with membership; a null device counts as no
                // membership and leads to the membership prompt.
                if (device == null || !device.isMembership) {
                    DialogTips()
                        .setMessage(getString(R.string.p8, getString(R.string.vb)))
                        .setConfirmText(StringUtils.getString(R.string.Yi))
                        .setConfirmListener(::openMembershipBenefits)
                        .show(childFragmentManager, "MembershipDialog")
                    return
                }
            }

            // Tapping the mode that is already checked does nothing; otherwise the command comes
            // from the report-interval map keyed by the item's type, and a missing entry also does
            // nothing.
            if (!item.check) {
                val value = DeviceCommandMapper.getReportIntervalCommands(workMode)
                    ?.get(item.type)
                if (value != null) {
                    // Type 6 asks for confirmation first; its confirm button opens the same
                    // AlarmCommandDialog that other types get straight away.
                    if (6 == item.type) {
                        MessageDialog(requireActivity())
                            .setDialogTitle(getString(R.string.e0))
                            .setCancelButton(getString(R.string.S1), true)
                            .setMessage(getString(R.string.ae))
                            .setConfirmButton(getString(R.string.U2)) { dialog: Dialog, which: Int ->
                                showAlarmCommandDialog(value, this, dialog, which)
                            }.show()
                    } else {
                        // When the dialog reports back, the command prefix is queried again so the
                        // device's answer comes back through handleCommandResult.
                        val fragment = AlarmCommandDialog.newInstance(
                            value, null, true
                        ) { which ->
                            resendAlarmCommand(this, which);
                        }
                        fragment.showNow(childFragmentManager, "AlarmCommandDialog")
                    }
                    // Tracked only when a command exists for the type, whichever dialog path was
                    // taken.
                    AnalyticsTracker.trackClick("Switch_positioning_mode")
                }
            }
        } catch (e: Exception) {
            // Any exception here is printed and swallowed, and the list stays as it was.
            e.printStackTrace()
        }
    }

    private fun openMembershipBenefits(d: Dialog?, i: Int) {
        AnalyticsTracker.trackClick("locationMode_memberPrompt_unlockNow_click")
        ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
    }

    /**
     * Sets buy on the first type-4 item only: true exactly when state is "1", while null or any
     * other text gives false. It then redraws that single row and stops.
     */
    private fun updateBuyState(state: String?) {
        viewBinding.viewRecycler.viewData.forEach {
            if (it is WorkModeItem) {
                if ((it.value as WorkModeBean).type == 4) {
                    (it.value as WorkModeBean).buy = state == "1"
                    viewBinding.viewRecycler.updateItem(it)
                    return
                }
            }
        }
    }

    /**
     * 根据设备电量弹出对应提示
     */
    private fun checkPowerBeforeSwitch() {
        // Nothing is shown unless the device is active and online; a missing device, status or
        // exData also ends here without a dialog.
        if (!AppUtils.isDeviceActiveOnline()) {
            return
        }
        val device = AppSession.getCurrentDevice()
        val carStatusVo = device?.carStatusVo ?: return
        val exData = carStatusVo.exData ?: return
        val power = ExDataUtils.getValue(exData, "power")
        // Power above 10 shows a dialog that cannot be dismissed and offers to continue through
        // confirmPowerSwitch; at 10 or below, for example exactly 10, the dialog only offers to
        // close the activity.
        if (power.toInt() > 10) {
            MessageDialog(requireContext())
                .setDialogTitle(getString(R.string.Ta))
                .setMessage(getString(R.string.Ua))
                .setConfirmButton(StringUtils.getString(R.string.fj)) { dialog, which ->
                    confirmPowerSwitch(this, dialog, which)
                }
                .setDismissible(false)
                .setCancelButtonVisible(false)
                .show()
        } else {
            MessageDialog(requireContext())
                .setDialogTitle(getString(R.string.Ta))
                .setMessage(getString(R.string.Va))
                .setConfirmButton(StringUtils.getString(R.string.Wa)) { dialog, which ->
                    finishActivity(this, dialog, which)
                }
                .setCancelButtonVisible(false)
                .show()
        }
    }

    /**
     * Marks exactly the item whose type equals mode as checked and clears all others, then redraws
     * the whole list; the loop tracks one event for each row of type 1, 2 or 8.
     */
    private fun updateCheckedMode(mode: Int) {
        viewBinding.viewRecycler.viewData.forEach {
            if (it is WorkModeItem) {
                with(it.value as WorkModeBean) {
                    check = type == mode
                    when (type) {
                        1 -> AnalyticsTracker.trackClick("home_infoPopup_powerSavingMode_click")
                        2 -> AnalyticsTracker.trackClick("home_infoPopup_dailyMode_click")
                        8 -> AnalyticsTracker.trackClick("home_infoPopup_performanceMode_click")
                    }
                }
            }
        }
        viewBinding.viewRecycler.notifyDataChanged()
    }

    /**
     * A reply to the stored state query starts the power check only when its orderValue differs
     * from the command that was sent. Any other reply is mapped back to a mode key for workMode
     * and, when a key is found, becomes the checked mode; for example, key "2" checks the type-2
     * item.
     */
    private fun handleCommandResult(commandResult: CommandResult) {
        if (commandResult.searchValue == searchValue) {
            if (commandResult.orderValue != orderValue) {
                checkPowerBeforeSwitch()
            }
        } else {
            DeviceCommandMapper.findCommandKey(workMode, commandResult.orderValue)?.let {
                updateCheckedMode(it.toInt())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Queries again on every resume, so the list reflects the device each time the fragment
        // returns to the foreground.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the observers are attached, because the result handlers
        // read and update its items.
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers follow the fragment view's lifecycle.
        viewModel.commandResultLiveData.observe(viewLifecycleOwner, ::onCommandResultChanged)
        viewModel.pointTimeLiveData().observe(viewLifecycleOwner, ::onPointTimeResult)
    }

    /**
     * Failed results are ignored; only a successful value reaches the handlers, here and in
     * onPointTimeResult.
     */
    private fun onCommandResultChanged(result: Result<CommandResult>) {
        result.getOrNull()?.let(::handleCommandResult)
    }

    private fun onPointTimeResult(result: Result<PointTime>) {
        result.getOrNull()?.let { updateBuyState(it.minPointTime) }
    }

    /**
     * The helpers are static and receive the fragment as a parameter, reading its workMode,
     * orderValue, viewModel and child FragmentManager.
     */
    companion object {

        private fun showAlarmCommandDialog(
            prefix: String,
            fragment: WorkModeFragment,
            d: Dialog?,
            i: Int
        ) {
            // showNow on the fragment's child manager adds the dialog synchronously instead of
            // queuing the transaction.
            AlarmCommandDialog.newInstance(prefix, null, true) { which ->
                sendAlarmCommand(fragment, which);
            }.showNow(fragment.childFragmentManager, "AlarmCommandDialog")
        }

        /**
         * Both callbacks ignore the index they receive and query the command prefix for the
         * fragment's workMode.
         */
        private fun sendAlarmCommand(fragment: WorkModeFragment, i: Int) {
            DeviceCommandMapper.getCommandPrefix(fragment.workMode)
                ?.let(fragment.viewModel::queryCommandResult)
        }

        /**
         * Callback for the direct dialog path in onWorkModeClicked; it sends the same query as
         * sendAlarmCommand.
         */
        private fun resendAlarmCommand(fragment: WorkModeFragment, i: Int) {
            DeviceCommandMapper.getCommandPrefix(fragment.workMode)
                ?.let(fragment.viewModel::queryCommandResult)
        }

        private fun confirmPowerSwitch(fragment: WorkModeFragment, d: Dialog?, i: Int) {
            // Does nothing until refreshData has stored a state command; otherwise that command is
            // shown in a dialog the user cannot cancel.
            fragment.orderValue?.let { cmd ->
                AlarmCommandDialog.newInstance(cmd, null) {
                    showProgress(fragment, it);
                }.setNotCancelable().showNow(fragment.childFragmentManager, "AlarmCommandDialog")
            }
        }

        private fun showProgress(fragment: WorkModeFragment, i: Int) {
            ProgressDialog(fragment.requireContext()).show()
        }

        private fun finishActivity(fragment: WorkModeFragment, d: Dialog?, i: Int) {
            // Closes the host activity when the low-power dialog is confirmed.
            fragment.requireActivity().finish()
        }
    }
}
