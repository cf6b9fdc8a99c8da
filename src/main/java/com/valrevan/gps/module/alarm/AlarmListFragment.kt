/*
 * Shows a device's alarm settings as a list and lets the user turn each alarm on or off, saving
 * changes through AlarmViewModel. Row taps and switch taps both go to toggleAlarm, which either
 * saves at once or, when alarm type 1, 8 or 10 is being switched on, first opens a full-screen
 * dialog asking for a value. LiveData observers handle the results: a save hides loading, shows a
 * toast and reloads, and each load is merged into the existing rows by type. Companion functions
 * handle the dialog buttons and are given the fragment, reading its private popups and remind-way
 * index.
 */
package com.valrevan.gps.module.alarm

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.SingleChoiceAdapter
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.DialogOverSpeedSettingBinding
import com.valrevan.gps.databinding.DialogPlatformSettingBinding
import com.valrevan.gps.databinding.FragmentXrecyclerBinding
import com.valrevan.gps.item.AlarmSettingItem
import com.valrevan.gps.listener.CommandResultListener
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DropdownListPopup

/**
 * 报警设置
 */
open class AlarmListFragment : BaseFragment<FragmentXrecyclerBinding>(FragmentXrecyclerBinding::inflate) {
    /**
     * Index into remindWays of the chosen reminder way. It starts at 0 and is updated by
     * onRemindWaySelected, so the choice carries over between openings of the platform dialog.
     */
    private var remindWayIndex = 0
    /**
     * Reassigned on every showPlatformDialog call. The platform submit and cancel handlers dismiss
     * whatever popup it holds, so they need a prior show, or the lateinit access throws.
     */
    private lateinit var popPlatform: QMUIFullScreenPopup
    /**
     * Reassigned on every showOverSpeedDialog call. onOverSpeedSubmit and onAlarmCancel dismiss
     * it, so the dialog must have been shown first.
     */
    private lateinit var popAlarm: QMUIFullScreenPopup
    val viewModel: AlarmViewModel by viewModels()

    /**
     * Resolved from string resources when the fragment is constructed. The list order is the
     * position order used by the SingleChoiceAdapter and by remindWayIndex.
     */
    private var remindWays = arrayListOf(
        StringUtils.getString(R.string.b0),
        StringUtils.getString(R.string.c0)
    )

    private fun initView() {
        // Pull-to-refresh and load-more are off. The rows are kept and updated in place by the
        // observers and setAlarmOpen.
        viewBinding.viewRecycler.setup(
            XRecyclerView.Builder().viewModel(viewModel).pullRefreshEnabled(false).loadMoreEnabled(false).itemClickListener(object : XRecyclerView.ItemClickListener {
                override fun onItemClick(
                    parent: RecyclerView,
                    view: View,
                    viewData: com.valrevan.gps.base.list.base.ViewData<*>,
                    position: Int,
                    id: Long
                ) {
                    // Acts only on AlarmSettingItem rows, and only when
                    // AppUtils.checkServiceValid(true) passes.
                    if (viewData is AlarmSettingItem && AppUtils.checkServiceValid(true)) {
                        onItemClick(viewData.value)
                    }
                }
            }).itemEventListener(object : XRecyclerView.ItemEventListener {
                override fun onItemEvent(
                    parent: RecyclerView,
                    view: View,
                    viewData: com.valrevan.gps.base.list.base.ViewData<*>,
                    position: Int,
                    id: Long,
                    extra: Any?
                ) {
                    if (viewData is AlarmSettingItem) {
                        // The switch runs the same service check before toggling. The help icon
                        // opens a popup only when the setting has non-null tips.
                        when (view.id) {
                            // 报警开关
                            R.id.switch_item_alarm_click -> if (AppUtils.checkServiceValid(true)) onSwitchClick(viewData.value)
                            // 提示信息
                            R.id.iv_item_alarm_help -> viewData.value.tips?.let { showTipsPopup(view, it) }
                        }
                    }
                }
            })
        )
    }

    /**
     * 设置报警状态，只刷新单个报警
     */
    fun setAlarmOpen(alarmType: Int, isOpen: Boolean) {
        // Changes only the first row whose type matches and redraws just that row. If no row
        // matches, nothing changes.
        for (ditem in viewBinding.viewRecycler.getViewData()) {
            if (ditem is AlarmSettingItem) {
                if (ditem.value.type == alarmType) {
                    ditem.value.isOpen = isOpen
                    viewBinding.viewRecycler.notifyItemChanged(ditem)
                    break
                }
            }
        }
    }

    /**
     * Empty hook. The command-result observer calls it only with non-null results.
     */
    open fun onCommandResult(commandResult: CommandResult) {}

    /**
     * Called from both onViewCreated and onResume, so the list is reloaded each time the fragment
     * returns to the foreground.
     */
    open fun reloadSettings() {
        viewModel.loadAlarmSettings()
    }

    // 开关点击
    open fun onSwitchClick(item: AlarmSetting) {
        // Asks for the opposite of the current isOpen but leaves the row's state alone. The row
        // changes only when the reload after a successful save merges the new values.
        toggleAlarm(
            alarmType = item.type,
            isOpen = !item.isOpen,
            alarmInfo = item.value,
            name = item.name,
            isCommand = item.isCommand
        )
    }

    // 列表点击的时候也打开弹窗
    open fun onItemClick(item: AlarmSetting) {
        // Same effect as a switch tap. Subclasses can override it to react to row taps
        // differently.
        toggleAlarm(
            alarmType = item.type,
            isOpen = !item.isOpen,
            alarmInfo = item.value,
            name = item.name,
            isCommand = item.isCommand
        )
    }

    open fun showCommandDialog(paramName: String, paramKv: String?, listener: CommandResultListener?) {
        // showNow commits the transaction synchronously, so the dialog is attached before this
        // method returns.
        val dialog = AlarmCommandDialog.newInstance(paramName, paramKv, listener = listener)
        dialog.showNow(childFragmentManager, "AlarmCommandDialog")
    }

    /**
     * Examples: switching on type 1 opens the value dialog with hint Bg, type 10 uses Dh, and type
     * 8 uses Ag. Switching on type 3 saves at once with the existing alarmInfo. Switching off any
     * type saves false with the existing value. Command alarms are ignored here.
     */
    fun toggleAlarm(alarmType: Int, isOpen: Boolean, alarmInfo: String?, name: String, isCommand: Boolean) {
        // 指令类报警不在此处处理
        if (!isCommand) {
            if (isOpen) {
                // 这几种报警开启前需要先输入数值
                if (alarmType == 1 || alarmType == 8 || alarmType == 10) {
                    val typeTips: String
                    typeTips = if (alarmType == 1) {
                        getString(R.string.Bg)
                    } else {
                        if (alarmType == 10) {
                            getString(R.string.Dh)
                        } else {
                            getString(R.string.Ag)
                        }
                    }
                    // The title is the alarm name followed by string ag. The value typed in the
                    // dialog replaces alarmInfo when it is saved.
                    showOverSpeedDialog(alarmType, true, name + getString(R.string.ag), typeTips)
                } else {
                    saveAlarm(alarmType, true, alarmInfo)
                }
            } else {
                saveAlarm(alarmType, false, alarmInfo)
            }
        }
    }

    fun showOverSpeedDialog(alarmType: Int, isOpen: Boolean, title: String, typeTips: String) {
        // This local binding shadows the fragment's. The popup is anchored with
        // this.viewBinding.root, which is the fragment's own layout.
        val viewBinding = DialogOverSpeedSettingBinding.inflate(
            layoutInflater
        )
        viewBinding.tvTitle.text = title
        viewBinding.tvContentTitle.text = typeTips
        viewBinding.tvCancel.setOnClickListener { view ->
            onAlarmCancel(this, view)
        }
        viewBinding.tvSubmit.setOnClickListener { view ->
            onOverSpeedSubmit(viewBinding, this, alarmType, isOpen, view)
        }
        // -1 for width and height means MATCH_PARENT, so the dialog layout fills the popup.
        popAlarm = QMUIPopups.fullScreenPopup(context)
            .addView(viewBinding.root, ConstraintLayout.LayoutParams(-1, -1))
        popAlarm.show(this.viewBinding.root)
    }

    /**
     * Submit closes this dialog and opens the command dialog with the given paramName, paramKv and
     * listener. The reminder-way picker only changes remindWayIndex.
     */
    fun showPlatformDialog(title: String, paramName: String, paramKv: String?, listener: CommandResultListener?) {
        val viewBinding = DialogPlatformSettingBinding.inflate(
            layoutInflater
        )
        viewBinding.tvTitle.text = title
        viewBinding.tvCancel.setOnClickListener { view ->
            onPlatformCancel(this, view)
        }
        viewBinding.tvSubmit.setOnClickListener { view ->
            onPlatformSubmit(this, paramName, paramKv, listener, view)
        }
        // Shows the remembered selection, so an earlier pick is still displayed.
        viewBinding.tvRemindWay.text = remindWays[remindWayIndex]
        viewBinding.tvRemindWay.setOnClickListener { view ->
            showRemindWayPicker(this, viewBinding, view)
        }
        popPlatform = QMUIPopups.fullScreenPopup(context)
            .addView(viewBinding.root, ConstraintLayout.LayoutParams(-1, -1))
        popPlatform.show(this.viewBinding.root)
    }

    fun showTipsPopup(view: View, tips: String) {
        val textView = TextView(context)
        // The popup uses 10dp of padding on each side, is 250dp wide, keeps 20dp from the screen
        // edges and dims the background to 60%.
        val padding = QMUIDisplayHelper.dp2px(context, 10)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.l))
        textView.text = tips
        QMUIPopups
            .popup(
                context,
                QMUIDisplayHelper.dp2px(context, 250)
            )
            .preferredDirection(1)
            .view(textView)
            .edgeProtection(QMUIDisplayHelper.dp2px(context, 20))
            .dimAmount(0.6f)
            .animStyle(3)
            .show(view)
    }

    // 保存报警
    private fun saveAlarm(alarmType: Int, isOpen: Boolean, alarmInfo: String?) {
        // The saveAlarmResult observer hides this loading indicator on both success and failure.
        showLoading()
        viewModel.saveAlarm(alarmType, isOpen, alarmInfo)
    }

    override fun onResume() {
        super.onResume()
        reloadSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        reloadSettings()
    }

    private fun observeViewModel() {
        // Each loaded setting's isOpen and value are copied into the row of the same type. Rows
        // with no match keep their state, and loaded settings with no row are dropped. A failed
        // result gives null, and the list stays as it is.
        viewModel.alarmSettingsResult.observe(viewLifecycleOwner) { result: Result<Any?> ->
            // 通过 getOrNull() 安全获取数据，isSuccess 失败时为 null
            val alarmSettings = result.getOrNull() as List<AlarmSetting>?
            if (alarmSettings != null) {
                for (ditem in viewBinding.viewRecycler.getViewData()) {
                    for (newAlarm in alarmSettings) {
                        if (ditem is AlarmSettingItem) {
                            if (ditem.value.type == newAlarm.type) {
                                ditem.value.isOpen = newAlarm.isOpen
                                ditem.value.value = newAlarm.value
                            }
                        }
                    }
                }
                // Redraws the whole list, because any row may have changed during the merge.
                viewBinding.viewRecycler.notifyDataSetChanged()
            }
        }

        // 指令结果
        viewModel.commandResultLiveData.observe(viewLifecycleOwner) { result: Result<CommandResult?> ->
            val commandResult = result.getOrNull()
            // Failed command results are dropped without any message.
            if (commandResult != null) {
                onCommandResult(commandResult)
            }
        }

        // 普通设置保存结果
        viewModel.saveAlarmResult.observe(viewLifecycleOwner) { result: Result<Any?> ->
            hideLoading()
            // On failure, the exception message is shown if there is one. On success, the cg toast
            // is shown and settings are reloaded so the rows match the saved state.
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            } else {
                ToastUtils.showLong(StringUtils.getString(R.string.cg))
                viewModel.loadAlarmSettings()
            }
        }
    }

    companion object {
        /**
         * Called with a position in remindWays. It updates the label text, the adapter's highlight
         * and the stored index together, so all three stay in step.
         */
        fun onRemindWaySelected(
            viewBinding: DialogPlatformSettingBinding,
            fragment: AlarmListFragment,
            adapter: SingleChoiceAdapter,
            position: Int
        ) {
            viewBinding.tvRemindWay.text = fragment.remindWays[position]
            adapter.setSelectedPosition(position)
            fragment.remindWayIndex = position
        }

        fun showRemindWayPicker(
            fragment: AlarmListFragment, viewBinding: DialogPlatformSettingBinding,
            view: View
        ) {
            val adapter = SingleChoiceAdapter(
                fragment.requireContext(),
                fragment.remindWays
            )
            // Highlights the stored choice before the dropdown opens. The argument 88 is passed to
            // DropdownListPopup as is.
            adapter.setSelectedPosition(fragment.remindWayIndex)
            DropdownListPopup.showDropdownList(
                fragment.context,
                viewBinding.tvRemindWay, 88, adapter
            ) { position: Int ->
                onRemindWaySelected(
                    viewBinding,
                    fragment,
                    adapter,
                    position
                )
            }
        }

        fun onOverSpeedSubmit(
            viewBinding: DialogOverSpeedSettingBinding,
            fragment: AlarmListFragment, alarmType: Int, isOpen: Boolean, view: View
        ) {
            // Empty input shows toast o6 and keeps the dialog open. Any non-empty text is saved as
            // typed, with no numeric check here.
            val alarmInfo = viewBinding.etOverSpeed.text.toString()
            if (alarmInfo.isEmpty()) {
                ToastUtils.showLong(R.string.o6)
                return
            }
            // Closes the dialog before the save starts its loading indicator.
            fragment.popAlarm.dismiss()
            fragment.saveAlarm(alarmType, isOpen, alarmInfo)
        }

        fun onPlatformSubmit(
            fragment: AlarmListFragment,
            paramName: String, paramKv: String?, listener: CommandResultListener?, view: View
        ) {
            // Closes the platform popup first, then opens the command dialog with the same
            // parameters.
            fragment.popPlatform.dismiss()
            fragment.showCommandDialog(paramName, paramKv, listener)
        }

        fun onPlatformCancel(fragment: AlarmListFragment, view: View) {
            fragment.popPlatform.dismiss()
        }

        fun onAlarmCancel(fragment: AlarmListFragment, view: View) {
            fragment.popAlarm.dismiss()
        }
    }
}
