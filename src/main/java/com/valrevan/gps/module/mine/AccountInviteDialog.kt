/*
 * A bottom-anchored dialog where the user enters a phone number, picks one device and sends an
 * account invitation for it. Once the view exists it binds the views and click handlers,
 * subscribes to the view model's two LiveData streams, then requests the device list. The device
 * result sets the isChoose flags, fills the adapter and resizes the window. Every text change,
 * list load and item tap calls updateInviteButton, which enables the button only for a valid phone
 * and a chosen device. The invite result hides the loading indicator; on success it dismisses the
 * dialog and notifies the listener.
 */
package com.valrevan.gps.module.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.valrevan.gps.databinding.DialogInviteAccountBinding
import com.valrevan.gps.listener.OnSuccessListener
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.toVisibility
import kotlin.math.min

/**
 * The optional listener is called only after a successful invite, right after dismissal is
 * requested.
 */
class AccountInviteDialog(private val listener: OnSuccessListener? = null) : BaseDialogFragment<DialogInviteAccountBinding>(
    DialogInviteAccountBinding::inflate), View.OnClickListener, OnItemClickListener {

    /**
     * The adapter is created in initView. Until then, readers fall back to an empty list, so no
     * device counts as chosen.
     */
    private var adapter: DeviceAdapter? = null
    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Base height is ScreenUtils.getAppScreenHeight() * 333 / 812, so ScreenUtils.getAppScreenHeight() = 1624 gives 666. It is computed once, when the
     * dialog is constructed.
     */
    private var baseHeight = (ScreenUtils.getAppScreenHeight() * 333 / 812.0).toInt()
    /**
     * This starts at baseHeight and is recomputed in onDevicesLoaded. Both onDialogShown and
     * updateWindowHeight read it.
     */
    private var dialogHeight = baseHeight

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // The result comes back through deviceListLiveData and is handled by onDevicesLoaded.
        viewModel.queryDevices(0)
    }

    override fun onDialogShown() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Height is capped at ScreenUtils.getAppScreenHeight() * 730 / 812, however many devices are listed.
                height = Math.min(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            }
            window.setWindowAnimations(R.style.e)
        }
    }

    private fun initView() = with(binding) {
        adapter = DeviceAdapter()
        viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewRecycler.adapter = adapter
        ivCancel.setOnClickListener(this@AccountInviteDialog)
        ivClear.setOnClickListener(this@AccountInviteDialog)
        btnInvite.setOnClickListener(this@AccountInviteDialog)
        adapter?.setOnItemClickListener(this@AccountInviteDialog)

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only when the text is non-empty. A null Editable counts as
                // empty.
                ivClear.visibility = ((s?.length ?: 0) > 0).toVisibility()
                updateInviteButton()
            }
        })
        // The adapter is still empty here, so the button starts disabled until a device is chosen.
        updateInviteButton()
    }

    private fun observeViewModel() {
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { result ->
            onDevicesLoaded(result)
        }
        viewModel.inviteResultLiveData.observe(viewLifecycleOwner) { result ->
            onInviteResult(result)
        }
    }

    private fun onDevicesLoaded(result: Result<List<Device>>) {
        result.onSuccess { list ->
            if (list.isNotEmpty()) {
                // Pre-select the first device that has an activation time
                var flag = false
                list.forEach { item ->
                    if (!StringUtils.isEmpty(item.activeTime) && item.machineType != 194 && item.machineType != 340 && !flag) {
                        item.isChoose = true
                        flag = true
                    } else {
                        item.isChoose = false
                    }
                }
                // The flags were set on the full list, but only isMembership devices reach the
                // adapter and count toward the height.
                val displayList = list.filter { it.isMembership }
                adapter?.setNewInstance(displayList.toMutableList())
                // Each shown device adds SizeUtils.dp2px(74f). For example, 3 devices add SizeUtils.dp2px(222f) to
                // baseHeight.
                dialogHeight = baseHeight + SizeUtils.dp2px((74 * displayList.size).toFloat())
            } else {
                // An empty result clears the list and shrinks the dialog back to baseHeight.
                adapter?.setNewInstance(mutableListOf())
                dialogHeight = baseHeight
            }
            // The list can arrive after onDialogShown has already sized the window, so the height
            // is applied again here.
            updateWindowHeight()
            updateInviteButton()
        }.onFailure { error ->
            error.message?.let { AppUtils.showWarningToast(it) }
        }
    }

    private fun onInviteResult(result: Result<Any?>) {
        // This runs on both success and failure, which pairs it with showLoading2 in submitInvite.
        // On failure the dialog stays open, and a toast appears only when the error has a message.
        hideLoading()
        result.onSuccess {
            AppUtils.showNoticeToastRes(R.string.v6)
            // dismissAllowingStateLoss still dismisses if the fragment's state has already been
            // saved.
            this@AccountInviteDialog.dismissAllowingStateLoss()
            listener?.onSuccess()
        }.onFailure { error ->
            error.message?.let { AppUtils.showWarningToast(it) }
        }
    }

    private fun submitInvite() {
        AnalyticsTracker.trackClick("deviceShare_accountInvitation_invite_click")
        // A null text becomes an empty string, and surrounding whitespace is removed before
        // validation.
        val account = binding.etPhone.text?.toString()?.trim().orEmpty()
        // The checks run in order: empty input, invalid phone, then no chosen device. Each one
        // shows its own toast and returns before loading is shown.
        if (account.isEmpty()) {
            AppUtils.showErrorToastRes(R.string.t6)
            return
        }
        if (!AppUtils.isValidPhone(account)) {
            AppUtils.showErrorToastRes(R.string.u6)
            return
        }
        val source = adapter?.data ?: emptyList()
        val equipIds = source.filter { it.isChoose }.map { it.deviceId }
        if (CollectionUtils.isEmpty(equipIds)) {
            AppUtils.showErrorToastRes(R.string.Hf)
            return
        }
        // The first event is tracked on every tap; this one fires only after all checks pass.
        AnalyticsTracker.trackClick("Sidebar_MultiAccount_Guardian_Confirm_Invite_Click")
        showLoading2()
        viewModel.inviteAccount(equipIds, account)
    }


    /**
     * This edits the existing attributes, so the gravity set in onDialogShown is kept. For a
     * screen height of 1624 the cap is 1460. A baseHeight of 666 plus 5 devices at 222 px each
     * gives 1776, which is capped to 1460.
     */
    fun updateWindowHeight() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = min(dialogHeight, (ScreenUtils.getAppScreenHeight() * 730 / 812.0).toInt())
            }
        }
    }

    private fun updateInviteButton() {
        val account = binding.etPhone.text?.toString()?.trim().orEmpty()
        val source = adapter?.data ?: emptyList()
        val hasChoose = source.any { it.isChoose }
        // The button is enabled only when the phone is valid and at least one device in the
        // adapter has isChoose set.
        binding.btnInvite.isEnabled = AppUtils.isValidPhone(account) && hasChoose
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivCancel.id -> dismissAllowingStateLoss()
            binding.ivClear.id -> binding.etPhone.setText("")
            binding.btnInvite.id -> {
                submitInvite()
            }
        }
    }

    /**
     * A tapped device with no activeTime, or with machineType 194 or 340, is rejected with a toast
     * and the current choice is left unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as Device
        if (StringUtils.isEmpty(item.activeTime)) {
            AppUtils.showErrorToastRes(R.string.ba)
            return
        }
        if (item.machineType == 194 || item.machineType == 340) {
            AppUtils.showErrorToastRes(R.string.Ah)
            return
        }
        // Clearing every flag before setting the tapped one keeps at most one device chosen.
        // notifyDataSetChanged then redraws every check mark.
        this.adapter?.data?.forEach { it.isChoose = false }
        item.isChoose = true
        adapter.notifyDataSetChanged()
        updateInviteButton()
    }

    /**
     * Binds each device row: name, phone, image, a trailing icon and a check mark whose selected
     * state mirrors isChoose.
     */
    class DeviceAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.n3, null) {
        override fun convert(holder: BaseViewHolder, item: Device) {
            val tvName = holder.getView<TextView>(R.id.Ai)
            val ivCheck = holder.getView<ImageView>(R.id.b5)
            // Rows with machineType 194 or 340 get no trailing icon, the alternate text color and
            // a hidden check mark.
            val close = item.machineType == 194 || item.machineType == 340
            if (close) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // The trailing icon differs depending on whether the device has isMembership set.
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isMembership) R.drawable.g3 else R.drawable.h3, 0)
            }
            tvName.text = item.getDisplayName()
            tvName.setTextColor(ColorUtils.getColor(if (close) R.color.I else R.color.h))
            holder.setText(R.id.mi, item.getDisplayPhone())
            AppUtils.loadDeviceImageGlide(item, holder.getView(R.id.P5))
            ivCheck.visibility = (!close).toVisibility()
            ivCheck.isSelected = item.isChoose
        }
    }
}
