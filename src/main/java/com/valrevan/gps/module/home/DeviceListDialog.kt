/*
 * Shows the user's devices in a full-width dialog anchored to the bottom of the screen and lets
 * them switch, unbind or add a tracker. It first fills the list from the cached
 * AppSession.deviceList, then fetches the list again through viewModel on every resume, and a
 * successful fetch overwrites that cache. Row taps reach onItemChildClick through MyAdapter's
 * child-click ids. Unbinding runs in a fixed order: the confirm button stores pendingDevice and
 * isCurrentDevice, the unbind result observer calls unbindCurrentDevice, which reads and then
 * clears them, and the list is fetched again. The window height starts at baseHeight and grows by
 * 222dp once devices are known.
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogDeviceListBinding
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.listener.MarkerEventListener
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.util.toVisibility

/**
 * canAddDevice controls two things: whether the add button is visible, and whether tapping a row
 * selects the device at once or first checks its service state.
 */
class DeviceListDialog(
    private val canAddDevice: Boolean = true,
    private val listener: MarkerEventListener? = null,
) : BaseDialogFragment<DialogDeviceListBinding>(DialogDeviceListBinding::inflate), View.OnClickListener,
    OnItemChildClickListener {

    /**
     * The view model is scoped to this dialog through viewModels(), so the fetch and unbind
     * results it holds last only as long as the dialog.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    private var adapter: MyAdapter? = null
    /**
     * Worked example: if ScreenUtils.getAppScreenHeight() returns 1624, this is 1624 * 333 / 812.0 = 666.0, truncated to
     * 666. The multiply happens in Int and the divide in Double.
     */
    private var baseHeight = (ScreenUtils.getAppScreenHeight() * 333 / 812.0).toInt()
    /**
     * This starts at baseHeight and is raised by 222dp either when the cached list is non-empty or
     * when a fetch succeeds. The window reads it in onDialogShown and in updateWindowSize.
     */
    private var dialogHeight = baseHeight
    private var unbindPosition = -1
    private var selectedPosition = -1
    /**
     * These two fields are set when an unbind is confirmed and are read by unbindCurrentDevice
     * once the server answers.
     */
    private var pendingDevice: Device? = null
    private var isCurrentDevice: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor values are not kept when the system recreates the dialog, so a
        // recreated instance closes instead of running without its listener.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, not only on creation, so returning from another
        // screen, such as the bind flow, refreshes it.
        loadDevices()
    }

    private fun loadDevices() {
        viewModel.fetchDevices()
    }

    private fun initView() = with(viewBinding) {
        adapter = MyAdapter()
        viewRecycler.layoutManager = LinearLayoutManager(context)
        viewRecycler.adapter = adapter
        // With no item animator, replacing the whole list through setNewInstance redraws the rows
        // without change animations.
        viewRecycler.itemAnimator = null
        adapter?.setOnItemChildClickListener(this@DeviceListDialog)
        ivCancel.setOnClickListener(this@DeviceListDialog)
        ivAdd.setOnClickListener(this@DeviceListDialog)
        // The cached list is shown right away, so rows appear before the network result arrives.
        adapter?.setNewInstance(AppSession.deviceList)
        if (!AppSession.deviceList.isEmpty()) {
            dialogHeight = baseHeight + SizeUtils.dp2px(222f)
        }
        ivAdd.visibility = canAddDevice.toVisibility()
    }

    private fun observeViewModel() {
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { result ->
            result.onSuccess { list ->
                AppSession.deviceList = list.toMutableList()
                adapter?.setNewInstance(list.toMutableList())
                // The height grows on any successful fetch, even one that returns an empty list.
                dialogHeight = baseHeight + SizeUtils.dp2px(222f)
                // The window is already showing at this point, and onDialogShown does not run
                // again, so the new height has to be pushed here.
                updateWindowSize()
            }.onFailure { error ->
                error.message?.let {
                    // A failure whose message is null shows no toast at all.
                    ToastUtils.make()
                        .setDurationIsLong(false)
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show(it)
                }
            }
        }

        viewModel.unbindResultLiveData.observe(this) { result ->
            hideLoading()
            result.onSuccess {
                AnalyticsTracker.trackClick("Unbind_device")
                AppUtils.showCustomToast(StringUtils.getString(R.string.Mi))
                unbindCurrentDevice()
                loadDevices() // Reload
            }.onFailure { error ->
                error.message?.let {
                    AppUtils.showCustomToast(it)
                }
            }
        }

        // Any post on "device_event", whatever its payload, closes the dialog.
        EventBus.observe<Any?>(viewLifecycleOwner, "device_event") {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Matches by deviceId and wraps around. With the list [A, B, C], unbinding B gives C,
     * unbinding C gives A, and a device not in the list gives A. With one device or none it
     * returns null.
     */
    fun findNextDevice(unboundDevice: Device?): Device? {
        val devices = AppSession.deviceList
        if (devices.isEmpty() || devices.size <= 1) return null

        val currentIndex = devices.indexOfFirst { it.deviceId == unboundDevice?.deviceId }
        return when {
            currentIndex < 0 -> devices.first()
            currentIndex < devices.size - 1 -> devices[currentIndex + 1]
            currentIndex == devices.size - 1 -> devices.first()
            else -> devices.first()
        }
    }

    fun unbindCurrentDevice() {
        // The dialog closes first, and the rest of the method then works only on AppSession and on
        // events.
        dismissAllowingStateLoss()
        // Devices are matched here by imei, while findNextDevice matches by deviceId.
        val remainingDevices = AppSession.deviceList.filterNot { it.imei == pendingDevice?.imei }

        // Once the last device is gone, the cache is emptied, notifications are turned off and a
        // reload is emitted. When devices remain, a switch is posted only if the removed device
        // was the preferred one. For example, unbinding non-current B from [A, B] posts nothing.
        if (remainingDevices.isEmpty()) {
            AppSession.deviceList = ArrayList()
            AppSession.notifyEnabled = false
            AppEvents.emitReload()
            dismissAllowingStateLoss()
        } else if (isCurrentDevice) {
            val nextDevice = findNextDevice(pendingDevice)
            nextDevice?.let {
                EventBus.post("device_switch", it)
            }
        }

        // The pending state is cleared in every branch, so a later unbind never sees a stale
        // device.
        pendingDevice = null
        isCurrentDevice = false
        selectedPosition = -1
    }

    private fun updateWindowSize() {
        dialog?.window?.attributes?.apply {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            this.width = -1
            this.height = minOf(
                dialogHeight,
                (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt()
            )
        }?.let {
            // The attributes are assigned back to the window because changing the returned object
            // alone is not applied to the window.
            dialog?.window?.attributes = it
        }
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = -1
                // The height is capped at 730/812 of ScreenUtils.getAppScreenHeight(). With ScreenUtils.getAppScreenHeight() = 1624 the cap is 1460,
                // so dialogHeight = 666 + SizeUtils.dp2px(222f) is used only while it stays below that.
                height = minOf(
                    dialogHeight,
                    (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt()
                )
            }
            setWindowAnimations(R.style.e)
        }
    }

    fun selectDevice(item: Device) {
        listener?.onDeviceSelected(item, 0)
        dismissAllowingStateLoss()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because MyAdapter only ever holds Device items.
        val item = adapter.getItem(position) as Device
        when (view.id) {
            R.id.U5 -> {
                AnalyticsTracker.trackClick("Home_Tracker_Unbind_Icon_Click")
                // When isRenew is 1, only a one-button notice is shown, and its confirm action
                // does nothing, so no unbind request is sent.
                if (item.isRenew == 1) {
                    MessageDialog(requireActivity()).setTitleVisible(false)
                        .setMessage(StringUtils.getString(R.string.F0))
                        .setCancelButtonVisible(false)
                        .setConfirmButton(StringUtils.getString(R.string.T2)) { _, _ -> }
                        .show()
                } else {
                    MessageDialog(requireActivity()).setDialogTitle(StringUtils.getString(R.string.la))
                        .setMessage(StringUtils.getString(R.string.Ni))
                        .setCancelButton(StringUtils.getString(R.string.S1)) { dialog, _ ->
                            dialog?.dismiss()
                            AnalyticsTracker.trackClick("Home_Tracker_Cancel_Unbind_Click")
                        }
                        .setConfirmButton(StringUtils.getString(R.string.Li)) { confirmDialog, _ ->
                            AnalyticsTracker.trackClick("Home_Tracker_Confirm_Unbind_Click")
                            showLoading2()
                            viewModel.unbindDevice(item.imei)
                            unbindPosition = position
                            // Whether the device is current is decided here, at confirm time, by
                            // comparing it with AppSession.preferenceDeviceId.
                            val isCurrent = item.deviceId == AppSession.preferenceDeviceId
                            pendingDevice = item
                            isCurrentDevice = isCurrent
                        }.show()
                }
            }

            R.id.f2 -> {
                if (canAddDevice) {
                    selectDevice(item)
                } else {
                    // When adding is not allowed, selection is gated. Status 1 with expired 1
                    // opens the tips dialog. Status 1 with an empty activeTime opens the expired
                    // dialog. Status 1 otherwise selects the device. Any other status opens the
                    // renew dialog.
                    when (item.serviceStatus) {
                        1 -> {
                            if (item.expired == 1) {
                                DeviceFunctionDispatcher.showDeviceTipsDialog(
                                    context?.findFragmentActivity(),
                                    item
                                )
                            } else if (TextUtils.isEmpty(item.activeTime)) {
                                DeviceFunctionDispatcher.showExpiredDialog(context?.findFragmentActivity())
                            } else {
                                selectDevice(item)
                            }
                        }
                        else -> DeviceFunctionDispatcher.showRenewMessageDialog(
                            context?.findFragmentActivity(),
                            item
                        )
                    }
                }
            }

            R.id.p5 -> {
                // These are the same machine types and domestic check that decide, in convert,
                // whether the icon gets an image at all.
                if (item.machineType != 194 && item.machineType != 340) {
                    if (AppUtils.isDomestic()) {
                        startActivity(Intent(requireActivity(), MembershipBenefitsActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.run {
            when (view?.id) {
                ivCancel.id -> dismissAllowingStateLoss()
                ivAdd.id -> {
                    AnalyticsTracker.trackClick("Home_Tracker_Addtracker_Scan")
                    // Binding is handed to PosClient. The dialog stays open, and the next onResume
                    // refreshes the list.
                    PosClient.bindDevice()
                }
            }
        }
    }


    /**
     * Binds one Device per row, using layout l3, and starts with no data until setNewInstance
     * supplies it.
     */
    class MyAdapter : BaseQuickAdapter<Device, BaseViewHolder>(
        R.layout.l3, null
    ) {
        init {
            // Only taps on these three ids are forwarded to onItemChildClick, and each id has its
            // own branch there.
            addChildClickViewIds(R.id.U5, R.id.f2, R.id.p5)
        }

        override fun convert(helper: BaseViewHolder, item: Device) {
            val tvName = helper.getView<TextView>(R.id.Ai)
            val vipIv = helper.getView<ImageView>(R.id.p5)
            if (item.machineType != 194 && item.machineType != 340) {
                if (AppUtils.isDomestic()) {
                    // The icon image is set only under these conditions. For any other row it
                    // keeps whatever the layout or a recycled view already shows.
                    vipIv.setImageResource(if (item.isMembership) R.drawable.g3 else R.drawable.h3)
                }
            }
            tvName.text = item.getDisplayName()
            helper.setText(R.id.mi, item.getDisplayPhone())
            AppUtils.loadDeviceImageGlide(item, helper.getView(R.id.P5))
            val layout = helper.getView<TextView>(R.id.sg)
            val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
            // The preferred device gets a different row background, and its label is shifted by
            // 2dp on the end and top margins. Every other row sets both margins back to zero, so
            // recycled views do not keep the shift.
            if (item.deviceId == AppSession.preferenceDeviceId) {
                helper.setBackgroundResource(R.id.f2, R.drawable.a9)
                layoutParams.marginEnd = SizeUtils.dp2px(2f)
                layoutParams.topMargin = SizeUtils.dp2px(2f)
            } else {
                helper.setBackgroundResource(R.id.f2, R.drawable.b9)
                layoutParams.marginEnd = SizeUtils.dp2px(0f)
                layoutParams.topMargin = SizeUtils.dp2px(0f)
            }
            // A domestic flag of 1 hides the label for every row before labelType is looked at.
            if (AppUtils.getDomesticFlag() == 1) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
                when (item.labelType) {
                    1 -> {
                        // The type-1 label is hidden when StringUtils.isEmpty(item.day) is true.
                        if (!StringUtils.isEmpty(item.day)) {
                            helper.setBackgroundResource(
                                R.id.sg,
                                R.drawable.y
                            )
                            helper.setText(
                                R.id.sg,
                                StringUtils.getString(
                                    R.string.Qf,
                                    item.day
                                )
                            )
                            helper.setGone(R.id.sg, false)
                        } else {
                            helper.setGone(R.id.sg, true)
                        }
                    }

                    2 -> {
                        helper.setBackgroundResource(
                            R.id.sg,
                            R.drawable.z
                        )
                        helper.setText(R.id.sg, R.string.Pf)
                        helper.setGone(R.id.sg, false)
                    }

                    3 -> {
                        helper.setBackgroundResource(
                            R.id.sg,
                            R.drawable.x
                        )
                        helper.setText(R.id.sg, R.string.da)
                        helper.setGone(R.id.sg, false)
                    }

                    else -> {
                        helper.setBackgroundResource(
                            R.id.sg,
                            R.drawable.w
                        )
                        helper.setGone(R.id.sg, false)
                        helper.setText(R.id.sg, R.string.Tf)
                    }
                }
            }
            // Shared devices show the cl view and hide U5, the id onItemChildClick treats as
            // unbind, so a shared device offers no unbind control. Non-shared devices get the
            // reverse.
            helper.setGone(R.id.cl, !item.isShare())
            helper.getView<ImageView>(R.id.U5).visibility =
                if (!item.isShare()) View.VISIBLE else View.GONE
        }
    }

}
