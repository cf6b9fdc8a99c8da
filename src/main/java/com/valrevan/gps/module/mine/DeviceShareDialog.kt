/*
 * Shows a bottom-sheet dialog listing the user's membership devices, lets the user choose which
 * ones to share, and sends an invite link for the chosen ones. After the view is created, the
 * device list is requested from BaseApiViewModel; its observer filters and preselects devices,
 * fills MyAdapter and resizes the window. Taps on rows change the isChoose flags on the Device
 * objects the adapter holds. The add button sends the chosen device ids to createInvite. The
 * invite observer then shares the returned URL, through WeChat in domestic mode or a system share
 * sheet otherwise, dismisses the dialog and notifies the optional listener.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogDeviceShareBinding
import com.valrevan.gps.listener.OnSuccessListener
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.WeChatShare
import com.valrevan.gps.util.toVisibility
import kotlin.math.min

class DeviceShareDialog(private val listener: OnSuccessListener? = null) :
    BaseDialogFragment<DialogDeviceShareBinding>(DialogDeviceShareBinding::inflate),
    View.OnClickListener, OnItemClickListener {
    /**
     * Supplies both the device-list and invite results; each is observed in observeViewModel.
     */
    private val viewModel: BaseApiViewModel by viewModels()
    private var adapter: MyAdapter? = null
    /**
     * Heights are fractions of ScreenUtils.getAppScreenHeight(): if it returns 1624, this is 1624 * 333 / 812 = 666.
     */
    private val defaultHeight = (ScreenUtils.getAppScreenHeight() * 333 / 812.0).toInt()
    /**
     * Target window height, recalculated from the device count each time a list arrives and always
     * capped at 730/812 of the screen height when applied.
     */
    private var dialogHeight: Int = defaultHeight

    /**
     * Snapshot of the devices chosen when the add button was last pressed; the invite observer
     * uses the first one's display name as the WeChat share title.
     */
    private val devices = mutableListOf<Device>()

    private fun resetScrollPosition() {
        // Passes 0 to queryDeviceList; the result arrives through getDeviceListResult.
        viewModel.queryDeviceList(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the observers, because the list observer uses the adapter and
        // binding views it sets up; the request is made last so its result finds an observer.
        initView()
        observeViewModel()
        resetScrollPosition()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Device list
            getDeviceListResult().observe(viewLifecycleOwner) { result ->
                result.getOrNull()?.let { devices ->
                    val filteredDevices = devices.filter { it.isMembership }.toMutableList()
                    // Only membership devices are listed, so a list containing none of them takes
                    // the empty-state branch.
                    if (filteredDevices.isNotEmpty()) {
                        binding.viewEmpty.visibility = View.GONE

                        // Domestic allows one choice, so only the first supported device passing
                        // the activeTime check is preselected. Elsewhere every device passing the
                        // activeTime check is preselected.
                        if (AppUtils.isDomestic()) {
                            // Ensures at most one device is preselected: once one is chosen, every
                            // later device is set to false, even one that passes the checks.
                            var foundSelected = false
                            filteredDevices.forEach { device ->
                                if (!StringUtils.isEmpty(device.activeTime) && !foundSelected &&
                                    device.machineType != 194 && device.machineType != 340
                                ) {
                                    device.isChoose = true
                                    foundSelected = true
                                } else {
                                    device.isChoose = false
                                }
                            }
                        } else {
                            // Outside domestic mode, selection depends only on activeTime being
                            // non-empty, regardless of machine type.
                            filteredDevices.forEach { device ->
                                device.isChoose = !StringUtils.isEmpty(device.activeTime)
                            }
                        }

                        // The button stays disabled when no listed device has an activeTime, since
                        // such devices can never be chosen in onItemClick.
                        binding.btnAdd.isEnabled = filteredDevices.any {
                            !StringUtils.isEmpty(it.activeTime)
                        }

                        // The adapter now holds these Device objects, so the isChoose flags set
                        // above are the ones onItemClick toggles and onClick reads.
                        adapter?.setNewInstance(filteredDevices)
                        // Each device beyond the first adds SizeUtils.dp2px(74f). For 3 devices this is
                        // defaultHeight + SizeUtils.dp2px(148f). The cap is applied in updateDialogHeight.
                        dialogHeight = defaultHeight + SizeUtils.dp2px(74f * (filteredDevices.size - 1))
                        updateDialogHeight()
                    } else {
                        // Empty-state height; with a screen height of 1624 this is 1624 * 474 /
                        // 812 = 948.
                        dialogHeight = (ScreenUtils.getAppScreenHeight() * 474 / 812.0).toInt()
                        updateDialogHeight()
                        binding.viewEmpty.visibility = View.VISIBLE
                    }
                } ?: result.exceptionOrNull()?.message?.let { AppUtils.showWarningToast(it) }
            }

            // Invite result
            getInviteResult().observe(viewLifecycleOwner) { result ->
                hideLoading()
                // Loading is hidden before checking the result, so it is cleared on both success
                // and failure.
                if (result.isSuccess) {
                    result.getOrNull()?.let { inviteInfo ->
                        if (AppUtils.isDomestic()) {
                            WeChatShare.shareWebpageToWeChat(
                                requireContext(),
                                inviteInfo.url,
                                devices.firstOrNull()?.getDisplayName(),
                                StringUtils.getString(R.string.invite_share_desc)
                            )
                        } else {
                            shareText(
                                StringUtils.getString(
                                    R.string.invite_share_text,
                                    inviteInfo.url
                                )
                            )
                        }
                    }
                    // The dialog closes and the listener fires on every success, even when the
                    // value is null and nothing was shared.
                    dismissAllowingStateLoss()
                    listener?.onSuccess()
                } else {
                    result.exceptionOrNull()?.message?.let { AppUtils.showWarningToast(it) }
                }
            }
        }
    }


    /**
     * Does nothing before the dialog has a window; onDialogShown applies the same cap once it
     * exists.
     */
    private fun updateDialogHeight() {
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置高度，不要超过最大高度
            lp.height = min(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            window.attributes = lp
        }
    }

    private fun initView() {
        adapter = MyAdapter()
        binding.viewRecycler.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.viewRecycler.adapter = adapter
        binding.ivCancel.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        adapter?.setOnItemClickListener(this)
        binding.apply {
            // Button text matches the share path chosen in the invite observer.
            binding.btnAdd.text =
                if (AppUtils.isDomestic()) getString(R.string.share_to_wechat) else getString(R.string.share_invite)
        }
    }

    /**
     * Anchors the sheet to the bottom at full width; dialogHeight may still be defaultHeight if
     * the list has not loaded yet.
     */
    override fun onDialogShown() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // 设置高度，不要超过最大高度
                height = min(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    /**
     * Binds one device row; registers iv_select as a child-click view, while row taps go to the
     * dialog's onItemClick.
     */
    class MyAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_device_share) {
        init {
            addChildClickViewIds(R.id.iv_select)
        }

        override fun convert(holder: BaseViewHolder, item: Device) {
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvMask = holder.getView<ImageView>(R.id.iv_select)
            // In domestic mode, machine types 194 and 340 are shown as unsupported: selector
            // hidden, colorId9 text, no trailing icon. onItemClick rejects them with the same
            // test.
            val isShowMask = (item.machineType == 194 || item.machineType == 340) && AppUtils.isDomestic()

            if (!isShowMask && AppUtils.isDomestic()) {
                // The trailing icon depends on isMembership and is only set for supported devices
                // in domestic mode.
                tvName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (item.isMembership) R.drawable.stroke_8b21dc_33d else R.drawable.icon_expire,
                    0
                )
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            tvMask.visibility = (!isShowMask).toVisibility()
            val color = if (isShowMask) ColorUtils.getColor(R.color.colorId9) else ColorUtils.getColor(R.color.colorId41)
            tvName.setTextColor(color)
            tvName.text = item.getDisplayName()
            AppUtils.loadDeviceImageGlide(item, holder.getView(R.id.iv_device))
            holder.setText(R.id.tv_phone, item.getDisplayPhone())
            // The selector's selected state mirrors isChoose, so a rebind after notify calls shows
            // the toggled value.
            tvMask.isSelected = item.isChoose
        }
    }

    /**
     * Counts chosen flags across the adapter's data; returns false when the data is null or empty.
     */
    fun isSingleDeviceChosen(): Boolean {
        val items = adapter?.data
        return if (!items.isNullOrEmpty()) {
            val choosedCount = items.count { it.isChoose }
            choosedCount == 1
        } else false
    }

    /**
     * Sends the text as text/plain through a system chooser.
     */
    fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, "Share"))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivCancel.id -> {
                dismissAllowingStateLoss()
            }

            binding.btnAdd.id -> {
                AnalyticsTracker.trackClick("Sidebar_MultiAccount_Guardian_Confirm_Invite_Click")
                val items = mutableListOf<String>()
                // Collects the chosen device ids and refreshes the devices snapshot in the same
                // pass, so the share title matches the request.
                adapter?.data?.filter { it.isChoose }?.let {
                    items.addAll(it.map { device -> device.deviceId })
                    devices.clear()
                    devices.addAll(it)
                }
                // No request is made when nothing is chosen; a tip toast is shown instead.
                if (!CollectionUtils.isEmpty(items)) {
                    showLoading2()
                    viewModel.createInvite(items)
                } else {
                    AppUtils.showErrorToastRes(R.string.select_device_tip)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = adapter.getItem(position) as Device
        // Devices without an activeTime can never be toggled.
        if (StringUtils.isEmpty(device.activeTime)) {
            AppUtils.showErrorToastRes(R.string.device_not_active_tip)
            return
        }
        if ((device.machineType == 194 || device.machineType == 340) && AppUtils.isDomestic()) {
            AppUtils.showErrorToastRes(R.string.device_not_support_tip)
            return
        }

        // Domestic mode is single-select: tapping the chosen device clears it, while tapping
        // another clears all flags first and then selects it. Every row may change, so the whole
        // list is refreshed.
        if (AppUtils.isDomestic()) {
            if (device.isChoose) {
                device.isChoose = false
            } else {
                val items = this.adapter?.data ?: emptyList()
                items.forEach {
                    it.isChoose = false
                }
                device.isChoose = true
            }
            adapter.notifyDataSetChanged()
        } else {
            // Multi-select that keeps at least one device chosen: if device A is the only chosen
            // one and is tapped again, a tip appears and A stays selected.
            if (isSingleDeviceChosen() && device.isChoose) {
                AppUtils.showErrorToastRes(R.string.select_device_tip)
                return
            }
            device.isChoose = !device.isChoose
            // Only the tapped row changes here, so only that position is rebound.
            adapter.notifyItemChanged(position)
        }
    }
}
