/*
 * Shows the accounts that the user's devices are shared with, with invite buttons and manage and
 * remove actions on each row. On view creation, initView sets up the buttons for the region, the
 * refresh layout and the adapter, then requests devices, and observeViewModel sends each LiveData
 * result to a handler. A non-empty device list leads to loadAccountList(1), and that result fills
 * the adapter and adds or removes a single header. An empty device list shows the no-device empty
 * view and hides both invite buttons. Pull-to-refresh and both invite dialogs start the chain
 * again through queryDevices(0).
 */
package com.valrevan.gps.module.mine

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.databinding.FragmentMasterListBinding
import com.valrevan.gps.databinding.HeaderAccountBinding
import com.valrevan.gps.databinding.LayoutNoDataBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.MyItemDecoration

class MasterFragment :
    BaseFragment<FragmentMasterListBinding>(FragmentMasterListBinding::inflate), View.OnClickListener,
    OnItemChildClickListener {

    /**
     * One fragment-scoped view model carries the device list, the account list and the common
     * result, so every handler below reads from the same instance.
     */
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Null until initView runs, which is why later code uses safe calls on it.
     */
    var adapter: MyAdapter? = null

    private fun observeViewModel() {
        viewModel.accountListResult().observe(viewLifecycleOwner, ::handleAccountListResult)
        viewModel.deviceListResult().observe(viewLifecycleOwner, ::handleDeviceListResult)
        viewModel.commonResult().observe(viewLifecycleOwner) { result -> handleInviteResult(result) }
    }

    private fun initView() {
        val bind = viewBinding
        // The drawable is used only in the domestic branch, as the invite button's left compound
        // drawable.
        val drawable: Drawable = resources.getDrawable(R.drawable.ic_invite)
        if (AppUtils.isDomestic()) {
            bind.btnInvite.text = getString(R.string.invite_wechat)
            bind.btnInvite.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            bind.btnInvitePhone.visibility = View.VISIBLE
        } else {
            bind.btnInvite.text = getString(R.string.invite_share)
            bind.btnInvitePhone.visibility = View.GONE
        }
        bind.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        bind.refreshLayout.setEnableRefresh(true)
        // The header is closed after a fixed 500 ms delay, whether or not the device query has
        // returned.
        bind.refreshLayout.setOnRefreshListener {
            viewModel.queryDevices(0)
            bind.refreshLayout.finishRefresh(500)
        }
        bind.btnInvite.setOnClickListener(this)
        bind.btnInvitePhone.setOnClickListener(this)
        adapter = MyAdapter()
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.addItemDecoration(MyItemDecoration(0, 0, 0, 10))
        adapter?.setOnItemChildClickListener(this)
        // The generic no-data view is installed before any data arrives, so an empty account list
        // shows it unless an empty device list has replaced it.
        showEmptyView(false)
        // Each result handler calls hideLoading, so this loader ends with whichever result comes
        // first.
        showLoading()
        viewModel.queryDevices(0)
    }

    /**
     * This is the share dialog's callback, and it reloads devices rather than accounts, so the
     * whole device-then-account chain runs again.
     */
    fun reloadAccounts() {
        viewModel.queryDevices(0)
    }

    fun reloadAccountsAfterInvite() {
        viewModel.queryDevices(0)
    }

    /**
     * On success the rows are replaced. On failure the previous rows stay, and only the header
     * goes away and the message is toasted.
     */
    private fun handleAccountListResult(result: Result<MutableList<AccountData>>) {
        hideLoading()
        if (result.isSuccess) {
            val list = result.getOrNull()
            adapter?.setNewInstance(list)
            // CollectionUtils.isNotEmpty is false for both null and an empty list, so either case
            // removes the header.
            if (CollectionUtils.isNotEmpty(list)) {
                showAccountHeader()
            } else {
                removeAccountHeader()
            }
        } else {
            removeAccountHeader()
            result.exceptionOrNull()?.message?.let {
                AppUtils.showWarningToast(it)
            }
        }
    }

    /**
     * Only the emptiness of this list is used here; its items are never read.
     */
    private fun handleDeviceListResult(result: Result<List<Any>>) {
        hideLoading()
        if (result.isSuccess) {
            if (CollectionUtils.isNotEmpty(result.getOrNull())) {
                // Accounts are requested only when at least one device exists, and the
                // invite-phone button returns only in the domestic region.
                viewModel.loadAccountList(1)
                viewBinding.btnInvite.visibility = View.VISIBLE
                viewBinding.btnInvitePhone.visibility = if (AppUtils.isDomestic()) View.VISIBLE else View.GONE
            } else {
                showEmptyView(true)
                viewBinding.btnInvite.visibility = View.GONE
                viewBinding.btnInvitePhone.visibility = View.GONE
            }
        } else {
            // On failure the buttons and the empty view keep their current state, and only a toast
            // appears.
            result.exceptionOrNull()?.message?.let {
                AppUtils.showWarningToast(it)
            }
        }
    }

    private fun handleInviteResult(result: Result<Any?>) {
        hideLoading()
        if (result.isSuccess) {
            // A successful invite issues the same loadAccountList(1) call as the device-list handler.
            viewModel.loadAccountList(1)
        } else {
            result.exceptionOrNull()?.message?.let {
                AppUtils.showWarningToast(it)
            }
        }
    }

    /**
     * A new header binding is inflated on every call, but it is added only when the adapter has no
     * header yet, so the list never holds more than one.
     */
    private fun showAccountHeader() {
        val bind = HeaderAccountBinding.inflate(LayoutInflater.from(context))
        bind.tvInfo.text = getString(R.string.account_header_info)
        if (adapter != null && adapter!!.headerLayoutCount == 0) {
            adapter?.addHeaderView(bind.root)
        }
    }

    /**
     * This removes every header the adapter holds, not just the account header.
     */
    fun removeAccountHeader() {
        if (adapter?.hasHeaderLayout() == true) {
            adapter?.removeAllHeaderView()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnInvite.id -> {
                AnalyticsTracker.trackClick("sidebar_deviceShare_wechatInvitation_click")
                // When AppSession.isSoundEnabled is false in the domestic region, the membership
                // prompt is shown and the return skips the share dialog. Outside that region it is
                // never shown.
                if (!AppSession.isSoundEnabled && AppUtils.isDomestic()) {
                    DialogTips().setMessage(
                        getString(
                            R.string.membership_required_tip,
                            getString(R.string.membership_feature)
                        )
                    ).setConfirmText(StringUtils.getString(R.string.open_membership))
                        .setConfirmListener { _, _ ->
                            ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                        }
                        .show(requireActivity().supportFragmentManager, "MembershipDialog")
                    return
                }
                // showNow commits the dialog at once, and its callback reloads through
                // reloadAccounts.
                DeviceShareDialog {
                    reloadAccounts()
                }.showNow(requireActivity().supportFragmentManager, "DeviceShareDialog")
            }
            viewBinding.btnInvitePhone.id -> {
                AnalyticsTracker.trackClick("sidebar_deviceShare_accountInvitation_click")
                // The same membership gate as the invite button, applied before the account-invite
                // dialog.
                if (!AppSession.isSoundEnabled && AppUtils.isDomestic()) {
                    DialogTips().setMessage(
                        getString(
                            R.string.membership_required_tip,
                            getString(R.string.membership_feature)
                        )
                    ).setConfirmText(StringUtils.getString(R.string.open_membership))
                        .setConfirmListener { _, _ ->
                            ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                        }
                        .show(requireActivity().supportFragmentManager, "MembershipDialog")
                    return
                }
                AccountInviteDialog {
                    reloadAccountsAfterInvite()
                }.showNow(requireActivity().supportFragmentManager, "AccountInviteDialog")
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from this.adapter rather than from the parameter, so data, and the
        // userId passed on, are null if the field is unset.
        val data = this.adapter?.data?.get(position)
        when (view.id) {
            R.id.tv_manage -> {
                DeviceShareManageDialog(1, data?.userId)
                    .showNow(requireActivity().supportFragmentManager, "DeviceShareManageDialog")
            }
            R.id.tv_remove -> {
                MessageDialog(requireContext())
                    .setDialogTitle(getString(R.string.remove_account_title))
                    .setMessage(getString(R.string.remove_account_message))
                    .setCancelButton(getString(R.string.cancel))
                    .setConfirmButton(
                        getString(R.string.confirm)
                    ) { _, _ ->
                        showLoading()
                        // The loader stays up until one of the observed results calls hideLoading.
                        viewModel.manageShareRelation(1, data?.userId)
                    }
                    .show()
            }
        }
    }

    /**
     * initView issues the first queryDevices(0) before the observers attach. LiveData still
     * delivers the latest value once it is observed while the view is active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Each call inflates a fresh layout and replaces the adapter's empty view. True picks the
     * no-device image and tip, and false picks the generic ones.
     */
    fun showEmptyView(isDeviceEmpty: Boolean) {
        val layout = LayoutNoDataBinding.inflate(LayoutInflater.from(context))
        layout.ivNoData.setImageResource(if (isDeviceEmpty) R.drawable.bg_no_device else R.drawable.no_log_data)
        layout.tvNoData.text = if (isDeviceEmpty) getString(R.string.no_device_tip) else getString(R.string.no_data_tip)
        adapter?.setEmptyView(layout.root)
    }

    class MyAdapter :
        BaseQuickAdapter<AccountData, BaseViewHolder>(R.layout.item_master_account) {

        /**
         * Registering these ids sends taps on them to the fragment's onItemChildClick.
         */
        init {
            addChildClickViewIds(R.id.tv_manage, R.id.tv_remove)
        }

        /**
         * An empty imgUrl sets the default portrait directly. A non-empty one loads through Glide,
         * with that same portrait as placeholder and error image, so a failed load still shows it.
         */
        override fun convert(holder: BaseViewHolder, item: AccountData) {
            holder.setText(R.id.tv_user_name, item.userName)
            val ivDefaultDrawable = R.drawable.bg_portrait_account_default_icon
            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            if (!StringUtils.isEmpty(item.imgUrl)) {
                Glide.with(ivAvatar.context)
                    .load(item.imgUrl)
                    .error(ivDefaultDrawable)
                    .placeholder(ivDefaultDrawable)
                    .dontAnimate()
                    .into(ivAvatar)
            } else {
                ivAvatar.setImageResource(ivDefaultDrawable)
            }
        }
    }
}
