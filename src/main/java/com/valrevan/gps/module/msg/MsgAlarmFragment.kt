/*
 * Shows the alarm message list and handles multi-select deletion, mark-as-read actions and
 * filtering by date and alarm type. The recycler gets its data through MsgViewModel, and the
 * fragment observes the view model's result streams to refresh that list. EventBus messages let
 * the hosting screen switch select mode, select all items or force a reload, and this fragment
 * posts back its bottom-bar state. The filter dialog is created once and reused; the date and time
 * strings it last applied are kept here and pushed back into it each time it opens. Select mode is
 * read from AppSession.isSelectMode.
 */
package com.valrevan.gps.module.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.databinding.FragmentMsgAlarmBinding
import com.valrevan.gps.databinding.LayoutMsgDialogBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.item.AlarmSimpleItem
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils

class MsgAlarmFragment : BaseFragment<FragmentMsgAlarmBinding>({ inflater, container, attach ->
    FragmentMsgAlarmBinding.inflate(inflater, container, attach)
}), FilterMessageDialog.Callback2 {

    // Scoped to this fragment; the recycler uses it as its data source, and all requests go
    // through it.
    private val viewModel: MsgViewModel by viewModels()

    // Assigned only in showMorePopup, so its button listeners, which only exist after that
    // assignment, are the only code that may touch it.
    lateinit var popup: QMUIFullScreenPopup
    // Created on first use and then reused, so the dialog's own state survives between openings.
    var filterDialog: com.valrevan.gps.module.msg.FilterMessageDialog? = null

    // 当前筛选状态
    private var startDate = ""
    // All four stay empty until the first onFilterApplied call.
    private var startTime = ""
    private var endDate = ""
    private var endTime = ""

    // region 响应事件监听

    private fun observeViewModel() {
        // Reloads the list only when the call succeeds with non-null data; a null success does
        // nothing.
        viewModel.markReadResult().observe(viewLifecycleOwner) { result ->
            result.onSuccess { data ->
                data?.let {
                    viewModel.loadData(false, true)
                    ToastUtils.showLong(getString(R.string.q8))
                }
            }.onFailure { error ->
                error.message?.let { ToastUtils.showLong(it) }
            }
        }

        viewModel.deleteResult().observe(viewLifecycleOwner) { result ->
            hideLoading()
            result.onSuccess {
                ToastUtils.showLong(getString(R.string.Q3))
                // After a successful delete, the bottom bar is told false and
                // AppSession.setOnline(false) is called, which is the same reset that
                // resetReadState does, and then the list is reloaded.
                EventBus.post("home_bottom_event", false)
                AppSession.setOnline(false)
                viewModel.loadData(false, true)
                EventBus.postEmpty("msg_bottom_read")
            }.onFailure { error ->
                error.message?.let { ToastUtils.showLong(it) }
            }
        }

        viewModel.markAllReadResult().observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                EventBus.postEmpty("msg_bottom_read")
            }
        }

        EventBus.observeAction(this, "msg_event") {
            viewModel.loadData(false, true)
        }
        // Does the same work as selectAll, but is triggered by an event.
        EventBus.observe<Boolean>(this, "msg_selected_event") { isCheck ->
            viewBinding.viewRecycler.viewData.forEach {
                if (it is AlarmSimpleItem) it.value.isChoose = isCheck
            }
            viewBinding.viewRecycler.notifyDataChanged()
        }
    }

    // endregion

    // region UI 操作

    private fun updateSelectAll() {
        val viewData = viewBinding.viewRecycler.viewData
        if (CollectionUtils.isEmpty(viewData)) return
        // Items that are not alarms count as selected. Example: three alarm items with two chosen
        // gives false; all three chosen gives true.
        val isSelectedAll = viewData.all { data ->
            data !is AlarmSimpleItem || data.value.isChoose
        }
        EventBus.post("home_bottom_select_all", isSelectedAll)
    }

    private fun showFilterDialog() {
        // Created lazily, with this fragment registered as its callback.
        if (filterDialog == null) {
            filterDialog = com.valrevan.gps.module.msg.FilterMessageDialog()
            filterDialog?.setCallback(this)
        }
        // The stored filter strings are pushed in before every showing, so the dialog reflects the
        // last applied values.
        filterDialog?.apply {
            setStartDate(startDate)
            setStartTime(startTime)
            setEndDate(endDate)
            setEndTime(endTime)
        }
        // Prevents calling showNow again on a dialog that is already visible.
        if (filterDialog?.dialog?.isShowing == true) return
        filterDialog?.showNow(childFragmentManager, "filterDialog")
    }

    private fun showMorePopup() {
        // A new layout is inflated on each call, and popup is reassigned to a new full-screen
        // popup each time.
        val dialogBinding = requireActivity().let { LayoutMsgDialogBinding.inflate(it.layoutInflater) }
        dialogBinding.apply {
            btnCancel.setOnClickListener {
                AnalyticsTracker.trackClick("Message_Alarm_Cancel_Click")
                popup.dismiss()
            }
            btnAllRead.setOnClickListener {
                AnalyticsTracker.trackClick("Message_Alarm_Mark_All_As_Read_Click")
                popup.dismiss()
                viewModel.markAllRead()
            }
            btnDel.setOnClickListener {
                popup.dismiss()
                AnalyticsTracker.trackClick("Message_Alarm_Delete_Click")
                // With an empty list, a toast is shown and the app does not enter select mode.
                if (viewBinding.viewRecycler.viewDataSize < 1) {
                    ToastUtils.showLong(resources.getString(R.string.M9))
                    return@setOnClickListener
                }
                // Enters multi-select: calls AppSession.setOnline(true), calls removeItems(null)
                // on the recycler, and tells the bottom bar to show its select controls.
                AppSession.setOnline(true)
                viewBinding.viewRecycler.removeItems(null)
                EventBus.post("home_bottom_event", true)
            }

            // 初始化弹窗
            popup = QMUIPopups.fullScreenPopup(context)
                .addView(
                    root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
            popup.show(viewBinding.root)
        }
    }

    private fun initView() {
        // The search panel is shown only when accountUserType equals 9.
        viewBinding.viewSearch.visibility = if (AppSession.accountUserType == 9) View.VISIBLE else View.GONE
        viewBinding.viewRecycler.setup(
            XRecyclerView.Builder()
                .viewModel(viewModel)
                .emptyIcon(R.drawable.t5)
                .emptyText(StringUtils.getString(R.string.O9))
                .refreshEnabled(true)
                .loadMoreEnabled(true)
                .itemClickListener(object : XRecyclerView.ItemClickListener {
                    override fun onItemClick(parent: RecyclerView, view: View, viewData: ViewData<*>, position: Int, id: Long) {
                        // Tracked on every item click, including taps that only toggle selection.
                        AnalyticsTracker.trackClick("View_alarm_details")
                        if (viewData is AlarmSimpleItem) {
                            // 多选（批量删除）
                            if (AppSession.isSelectMode) {
                                // In select mode, a tap only toggles isChoose, refreshes that row
                                // and updates the select-all state; the detail screen is not
                                // opened.
                                viewData.value.isChoose = !viewData.value.isChoose
                                viewBinding.viewRecycler.notifyItemChanged(viewData, position)
                                updateSelectAll()
                                return
                            }

                        val alarm = viewData.value
                        // For an unread alarm, the server is told and the item is cleared locally.
                        // This prevents a second tap from sending the request again before a
                        // reload.
                        if (alarm.isNew) {
                            viewModel.deleteAlarmRead(alarm.alarmId)
                            EventBus.postEmpty("msg_bottom_read")
                            alarm.isNew = false
                            viewBinding.viewRecycler.notifyItemChanged(viewData, position)
                        }

                        val bundle = Bundle().apply {
                            putParcelable("latLng", LatLng(alarm.latC, alarm.lonC, alarm.lat, alarm.lon))
                            putString("speed", alarm.speed.toString())
                            putString("time", DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", alarm.alarmTime))
                            putString("address", alarm.address)
                            putString("name", AlertType.getName(context, alarm.alarmType))
                            putString("machineName", alarm.machineName)
                            // Keeps only the text before the first comma. For example, "a,b"
                            // becomes "a"; a remark with no comma is kept whole.
                            putString("remark", alarm.remark.substringBefore(","))
                        }
                        // The detail data is put on AppSession.pendingBundle rather than into the
                        // Intent extras.
                        AppSession.pendingBundle = bundle
                        startActivity(Intent(requireContext(), MapDetailActivity::class.java))
                    }
                }
            })
            .itemEventListener(object : XRecyclerView.ItemEventListener {
                override fun onItemEvent(
                    parent: RecyclerView, view: View, viewData: ViewData<*>, position: Int, id: Long, eventParam: Any?
                ) {}

            })
        )
    }

    private fun setupSearch() {
        // The keyboard is hidden before the filter dialog opens.
        viewBinding.viewSearch.setPanelListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            showFilterDialog()
        }
        viewBinding.viewSearch.setSearchCallBack {
            viewModel.search(it)
        }
    }

    // endregion

    // region 对外方法

    fun deleteSelected() {
        if (viewBinding.viewRecycler.viewDataSize < 1) {
            ToastUtils.showLong(R.string.D9)
            return
        }
        // Each chosen id is added after a comma. For example, ids 7 and 9 give ",7,9". If the
        // string stays empty, nothing is chosen.
        var delId = ""
        viewBinding.viewRecycler.viewData.forEach { viewData ->
            if (viewData is AlarmSimpleItem && viewData.value.isChoose) {
                delId += ",${viewData.value.alarmId}"
            }
        }
        if (delId.isEmpty()) {
            ToastUtils.showLong(R.string.D9)
            return
        }
        // The loading indicator stays open until the deleteResult observer calls hideLoading.
        showLoading()
        viewModel.deleteAlarms(delId)
    }

    // 取消多选操作后，重置状态
    fun resetReadState() {
        // Leaves select mode from outside this fragment and redraws the rows.
        AppSession.setOnline(false)
        viewBinding.viewRecycler.notifyDataChanged()
        EventBus.post("home_bottom_event", false)
    }

    fun openMorePopup() {
        showMorePopup()
    }

    fun selectAll(isCheck: Boolean) {
        val viewData = viewBinding.viewRecycler.viewData
        if (CollectionUtils.isEmpty(viewData)) return
        viewData.forEach { data ->
            if (data is AlarmSimpleItem) {
                data.value.isChoose = isCheck
            }
        }
        viewBinding.viewRecycler.notifyDataChanged()
    }

    // endregion

    // region 筛选对话框回调

    override fun onFilterApplied(startDate: String, startTime: String, endDate: String, endTime: String) {
        // Only stores the values. They are sent to the dialog on its next opening; no query is run
        // from here.
        this.startDate = startDate
        this.startTime = startTime
        this.endDate = endDate
        this.endTime = endTime
    }

    override fun onDatePickRequested(type: Int) {
        // The picked value goes back to the reused dialog. If no dialog has been created, it is
        // dropped.
        AppUtils.showDatePicker(requireContext()) { selectedDateTime ->
            filterDialog?.updateDate(selectedDateTime, type)
        }
    }

    override fun onTimePickRequested(type: Int) {
        AppUtils.showTimePicker(requireContext()) { selectedDateTime ->
            filterDialog?.updateTime(selectedDateTime, type)
        }
    }

    override fun reset() {
        viewModel.reset()
    }

    // Both dates are converted from the dialog's format to ISO and then to a UTC string. An empty
    // type list is sent as null.
    override fun onSelectionConfirmed(selectList: java.util.ArrayList<Int>, mChooseStartDate: String, mChooseEndDate: String) {
        viewModel.filter(
            DateUtils.toUtcString(DateUtils.convertMdyToIso(mChooseStartDate)),
            DateUtils.toUtcString(DateUtils.convertMdyToIso(mChooseEndDate)),
            if (selectList.isEmpty()) null else selectList
        )
    }

    // endregion

    override fun onResume() {
        super.onResume()
        // 处于多选状态时，重置选择状态
        if (AppSession.isSelectMode) {
            AppSession.setOnline(false)
            viewBinding.viewRecycler.notifyDataChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and search panel are set up before the observers, so results that arrive at
        // once find the list ready.
        initView()
        setupSearch()
        observeViewModel()
    }

}
