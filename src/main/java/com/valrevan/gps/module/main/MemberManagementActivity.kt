/*
 * Shows the device's membership list and lets the user cancel a subscription or trigger a manual
 * renewal from an item's buttons. initView and initObserve run in onCreate; the first list query
 * and every action go through the shared view model, and the activity reacts only in the LiveData
 * observers. After a manual renewal is accepted, a coroutine re-queries the list on a timer.
 * pendingSubscribeId and pollingJob are the shared state that tells the list observer whether a
 * poll is in progress and which item to check.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.databinding.ActivityMemberManagementBinding
import com.valrevan.gps.util.DateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会员管理页面
 *
 * 功能：
 * - 展示设备会员列表
 * - 支付重试轮询（1s 一次共 10s，轮询期间弹窗阻塞）
 */
class MemberManagementActivity :
    BaseActivity<ActivityMemberManagementBinding>({ ActivityMemberManagementBinding.inflate(it) }),
    OnItemChildClickListener {

    // Owns the membership list, cancellation and manual-renewal requests, whose results are
    // observed in initObserve.
    private val viewModel by viewModels<BaseApiViewModel>()

    private val memberAdapter = MemberAdapter()

    // Set just before a manual renewal and cleared by stopPolling or a failed renewal; while
    // non-null, list results keep the progress dialog open.
    private var pendingSubscribeId: String? = null
    // The current polling coroutine, or null when no poll is running.
    private var pollingJob: Job? = null

    companion object {
        /**
         * Together with POLLING_INTERVAL this gives ten queries, each one 1000 ms after the
         * previous one.
         */
        private const val POLLING_COUNT = 10
        private const val POLLING_INTERVAL = 1000L
    }

    class MemberAdapter : BaseQuickAdapter<MemberShipBean, BaseViewHolder>(R.layout.a4) {
        init {
            // Taps on Ql and lf are sent to the activity's onItemChildClick once it registers as
            // the listener.
            addChildClickViewIds(R.id.Ql, R.id.lf)
        }

        override fun convert(holder: BaseViewHolder, item: MemberShipBean) {
            val isExpired = DateUtils.isExpired(item.expireTime)
            // Status 0 picks a text by deductionFailed: 1, 3 or 4 show u9 with the next subscribe
            // date, and any other value shows J3 with updateTime. For example, status 0 with
            // deductionFailed 2 shows J3. Any other status uses expireTime with i0 if expired,
            // otherwise Jk.
            val dueDate: String = when (item.subscriptionStatus) {
                0 -> {
                    val nextPayDate = DateUtils.formatChineseDate(item.nextSubscribeTime)
                    val serviceStartDate = DateUtils.formatChineseDate(item.updateTime)
                    when (item.deductionFailed) {
                        1, 3, 4 -> StringUtils.getString(R.string.u9, nextPayDate)
                        else -> StringUtils.getString(R.string.J3, serviceStartDate)
                    }
                }

                else -> when {
                    isExpired -> StringUtils.getString(R.string.i0, DateUtils.formatChineseDate(item.expireTime))
                    else -> StringUtils.getString(R.string.Jk, DateUtils.formatChineseDate(item.expireTime))
                }
            }

            val tvRenew = holder.getView<TextView>(R.id.Ql)
            val tvCancel = holder.getView<TextView>(R.id.lf)
            val tvContactService = holder.getView<TextView>(R.id.If)

            // 处理按钮显示状态
            when (item.subscriptionStatus) {
                // Only status 0 can show buttons: 1 or 4 shows Ql, 2 shows Ql and lf, and 3 shows
                // only If. Each branch sets all three views, so a recycled holder never keeps a
                // previous item's state.
                0 -> when (item.deductionFailed) {
                    1, 4 -> {
                        tvRenew.isVisible = true
                        tvCancel.isGone = true
                        tvContactService.isGone = true
                    }

                    2 -> {
                        tvRenew.isVisible = true
                        tvCancel.isVisible = true
                        tvContactService.isGone = true
                    }

                    3 -> {
                        tvRenew.isGone = true
                        tvCancel.isGone = true
                        tvContactService.isVisible = true
                    }

                    else -> {
                        tvRenew.isGone = true
                        tvCancel.isGone = true
                        tvContactService.isGone = true
                    }
                }

                else -> {
                    tvRenew.isGone = true
                    tvCancel.isGone = true
                    tvContactService.isGone = true
                }
            }

            holder.setText(R.id.Rf, item.carName)

            val tvPkgName = holder.getView<TextView>(R.id.Sl)
            // A null packName hides the view instead of formatting j0.
            item.packName?.let { name ->
                tvPkgName.isVisible = true
                tvPkgName.text = StringUtils.getString(R.string.j0, name)
            } ?: run { tvPkgName.isGone = true }

            holder.setText(R.id.sg, dueDate)
        }
    }

    private fun initView() {
        viewBinding.apply {
            rvMemberList.layoutManager = LinearLayoutManager(this@MemberManagementActivity)
            rvMemberList.adapter = memberAdapter

            // Prevents a second footer if initView runs again on the same adapter.
            if (memberAdapter.footerLayoutCount == 0) {
                val footerView = layoutInflater.inflate(
                    R.layout.E4, rvMemberList, false
                )
                memberAdapter.addFooterView(footerView)
            }
            memberAdapter.setOnItemChildClickListener(this@MemberManagementActivity)
        }
        // This progress is hidden by the list observer, because pendingSubscribeId is still null
        // here.
        showProgress()
        viewModel.queryMemberShipList()
    }

    private fun initObserve() {
        viewModel.memberShipListResult().observe(this) { result ->
            if (pendingSubscribeId == null) {
                hideProgress()
            }
            result.onSuccess { list ->
                if (list.isNullOrEmpty()) {
                    memberAdapter.setNewInstance(list)
                    memberAdapter.setEmptyView(R.layout.I4)
                    // Returning here skips the pending-item check, so an empty result does not end
                    // a running poll.
                    return@observe
                }
                memberAdapter.setNewInstance(list)
                // 轮询期间检查支付结果，支付成功则取消轮询
                if (pendingSubscribeId != null) {
                    val targetItem = list.firstOrNull { it.subscribeId == pendingSubscribeId }
                    // The poll ends when the matching item's deductionFailed is anything but 2. If
                    // no item has that subscribeId, targetItem is null, which also differs from 2
                    // and ends the poll.
                    if (targetItem?.deductionFailed != 2) {
                        stopPolling()
                        ToastUtils.showShort(StringUtils.getString(R.string.L3))
                    }
                }
            }.onFailure {
                // A failed query ends any poll, which also clears pendingSubscribeId and hides
                // progress.
                stopPolling()
                onErrorResponse(result)
            }
        }

        viewModel.cancelSubscriptionResult().observe(this) { result ->
            result.onSuccess {
                ToastUtils.showShort(StringUtils.getString(R.string.X1))
                // The refreshed list result hides the progress shown by the cancel dialog.
                viewModel.queryMemberShipList()
            }.onFailure {
                hideProgress()
                onErrorResponse(result)
            }
        }

        viewModel.manualRenewResult().observe(this) { result ->
            result.onSuccess {
                startPolling()
            }.onFailure {
                // Clearing this keeps later list results from being treated as poll checks.
                pendingSubscribeId = null
                hideProgress()
                onErrorResponse(result)
            }
        }
    }

    private fun startPolling() {
        // Cancels any earlier loop so only one poll runs at a time.
        pollingJob?.cancel()
        pollingJob = lifecycleScope.launch {
            repeat(POLLING_COUNT) {
                delay(POLLING_INTERVAL)
                viewModel.queryMemberShipList()
            }
            // Reached only if no list result stopped the poll during the ten rounds; it then shows
            // the I3 toast.
            stopPolling()
            ToastUtils.showShort(StringUtils.getString(R.string.I3))
        }
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        // Clearing this returns the list observer to its normal behaviour of hiding progress on
        // every result.
        pendingSubscribeId = null
        hideProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further queries after the screen is gone.
        pollingJob?.cancel()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = memberAdapter.getItem(position)

        when (view.id) {
            // Confirming the Ql dialog requests cancellation, with payType defaulting to 0 and
            // subscribeId defaulting to an empty string.
            R.id.Ql -> {
                DialogTips().setMessage(StringUtils.getString(R.string.F))
                    .setConfirmText(StringUtils.getString(R.string.T2)).setConfirmListener { _, _ ->
                        showProgress()
                        viewModel.cancelSubscription(item.payType ?: 0, item.subscribeId ?: "")
                    }.show(supportFragmentManager, "DialogTips")
            }

            R.id.lf -> {
                DialogTips().setMessage(StringUtils.getString(R.string.k8))
                    .setConfirmText(StringUtils.getString(R.string.T2)).setConfirmListener { _, _ ->
                        showProgress(getString(R.string.l8))
                        // Set before the request so the poll that follows a successful renewal
                        // knows which item to check.
                        pendingSubscribeId = item.subscribeId
                        viewModel.manualRenew(item.subscribeId ?: "")
                    }.show(supportFragmentManager, "ManualDialogTips")
            }
        }

    }
}
