/*
 * Bottom sheet that lists the user's devices so one can be picked and passed to onDeviceSelected.
 * onViewCreated sets up the list, observes the view model's device LiveData, then requests the
 * list with a loading indicator. The result handler hides loading, fills TrackerAdapter and
 * preselects selectedDevice if it is in the list. The chosen device is held only in the adapter.
 * Taps reject shared devices and machine types 194 and 340. Confirm hands the choice to the
 * callback and dismisses, or shows a toast when nothing is chosen.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogTrackerSelectBinding
import com.valrevan.gps.util.AppUtils

/**
 * Description：Tracker 选择弹窗
 */
class TrackerSelectDialog(
    private val selectedDevice: Device?,
    private val onDeviceSelected: (Device) -> Unit
) : BaseDialogFragment<DialogTrackerSelectBinding>(DialogTrackerSelectBinding::inflate), OnItemClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so each dialog instance makes its own
     * request and has its own LiveData.
     */
    private val viewModel: BaseApiViewModel by viewModels()
    private var adapter: TrackerAdapter? = null
    /**
     * Replaced with the non-shared devices from each successful load.
     */
    private var devices = mutableListOf<Device>()

    /**
     * Gravity, full width and a fixed 459dp height, converted to pixels, take effect only when the
     * attributes are assigned back to the window.
     */
    override fun onDialogShown() {
        val window = dialog?.window
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = SizeUtils.dp2px(459f)
            window.attributes = this
            window.setWindowAnimations(R.style.e)
        }
    }

    /**
     * initView runs first, so the adapter and click listeners exist before any result reaches
     * handleDevicesLoaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeDevices()
        loadData()
    }

    private fun initView() {
        with(viewBinding) {
            adapter = TrackerAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // Row taps go to this dialog's onItemClick.
            adapter?.setOnItemClickListener(this@TrackerSelectDialog)

            ivCancel.setOnClickListener { onCloseClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun observeDevices() {
        // Tied to viewLifecycleOwner, so results stop arriving once the dialog's view is
        // destroyed.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { resources ->
            handleDevicesLoaded(resources)
        }
    }

    private fun loadData() {
        showLoading2()
        viewModel.loadDeviceList()
    }

    private fun handleDevicesLoaded(result: Result<List<Device>?>) {
        // Runs for both success and failure, so the indicator from loadData is always hidden.
        hideLoading()
        if (result.isSuccess) { // 请求成功
            // Shared devices are dropped. A null or empty result goes to the empty branch.
            val data = result.getOrNull()?.filter { !it.isShare() }
            if (!data.isNullOrEmpty()) {
                devices = data.toMutableList()
                // Builds an adapter only if none exists. initView normally has already created
                // one.
                if (adapter == null) {
                    adapter = TrackerAdapter()
                    viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                    viewBinding.recyclerView.adapter = adapter
                    adapter?.setOnItemClickListener(this)
                }
                adapter?.setNewInstance(result.getOrNull()?.toMutableList())
                // 预选中已选设备
                selectedDevice?.let { selected ->
                    val pos = result.getOrNull()?.indexOfFirst { it.deviceId == selected.deviceId } ?: -1
                    if (pos >= 0) {
                        adapter?.setSelectedDevice(selected)
                        adapter?.notifyItemChanged(pos)
                    }
                }
            } else { // 空
                // Shows layout H4 and hides confirm so the user can't confirm from an empty list.
                adapter?.setEmptyView(R.layout.H4)
                viewBinding.btnConfirm.visibility = View.GONE
            }
        } else {
            // A failure keeps the current list and shows a toast only if the exception carries a
            // message.
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    private fun onCloseClick(view: View) {
        // Allowing state loss avoids an IllegalStateException if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss. With no selection, the dialog stays open and shows
        // string dd.
        adapter?.getSelectedDevice()?.let { device ->
            onDeviceSelected(device)
            dismissAllowingStateLoss()
        } ?: run {
            com.blankj.utilcode.util.ToastUtils.showShort(StringUtils.getString(R.string.dd))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = adapter.getItem(position) as Device
        // 分享设备及机型 194、340 不可选择
        if (device.isShare() || device.machineType == 194 || device.machineType == 340) {
            AppUtils.showWarningToast("该设备不支持此功能")
            return
        }
        this.adapter?.setSelectedDevice(device)
        // A full refresh is needed so the previously selected row loses its indicator as well.
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * 设备列表适配器
     */
    inner class TrackerAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.b4) {

        /**
         * Compared by deviceId in convert, so another instance with the same id still shows as
         * selected.
         */
        private var selectedDevice: Device? = null

        override fun convert(holder: BaseViewHolder, item: Device) {
            // enable is true for exactly the devices onItemClick refuses: shared devices and
            // machine types 194 and 340.
            val enable = item.isShare() || item.machineType == 194 || item.machineType == 340
            // 设备名称
            val tvName = holder.getView<TextView>(R.id.Ai)
            val drawableRightRes = if (item.isMembership) R.drawable.g3 else R.drawable.h3
            // Refused devices get no right drawable and color I. Others get g3 or h3 by
            // isMembership, and color h.
            if (enable) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRightRes, 0)
            }
            tvName.setTextColor(ColorUtils.getColor(if (enable) R.color.I else R.color.h))
            tvName.text = item.getDisplayName()

            // 设备图标
            val ivIcon = holder.getView<ImageView>(R.id.P5)
            AppUtils.loadDeviceImageGlide(item, ivIcon)
            val selectIcon = holder.getView<View>(R.id.S6)
            selectIcon.isSelected = selectedDevice?.deviceId == item.deviceId
            // setGone hides the view when true: cl shows only for shared devices, and the S6
            // indicator is hidden for refused ones.
            holder.setGone(R.id.cl, !item.isShare())
            holder.setGone(R.id.S6, enable)
        }

        fun getSelectedDevice(): Device? = selectedDevice
        fun setSelectedDevice(device: Device?) {
            selectedDevice = device
        }
    }
}
