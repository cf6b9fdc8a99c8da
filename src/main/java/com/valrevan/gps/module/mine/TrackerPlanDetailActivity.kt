/*
 * Shows one subscription plan for the device whose id arrives as the "carId" intent extra, and
 * lets the user cancel auto-renewal or open a management screen. onCreate sends the detail
 * request, registers observers on the view model's two LiveData streams, and then attaches the
 * click handlers. Each successful detail result is cached in subscribePlan. refreshViews renders
 * that cached plan, and the cancel and manage actions read their ids from it. After a successful
 * cancel, the same views are updated locally rather than by reloading the detail.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.databinding.ActivityTrackerPlanDetailBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher

class TrackerPlanDetailActivity :
    BaseActivity<ActivityTrackerPlanDetailBinding>(ActivityTrackerPlanDetailBinding::inflate),
    View.OnClickListener {

    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Stays null until the first successful detail result. Every reader falls back to 0 or an
     * empty string, so an action taken before the plan loads sends those defaults.
     */
    private var subscribePlan: SubscribePlanData? = null

    @RequiresApi(33)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPlanDetail()
        initObserve()
        bindClickListeners()
    }

    private fun requestPlanDetail() {
        // Without this extra, no request is sent and no progress is shown, so the screen keeps its
        // layout defaults.
        val carId = intent.getStringExtra("carId")
        if (carId != null) {
            showProgress()
            viewModel.querySubscribePlanDetail(carId)
        }
    }

    private fun initObserve() {
        // Both observers share the progress indicator, and each result hides it whether it
        // succeeded or failed.
        viewModel.getCancelSubscribeLiveData().observe(this) { result ->
            onCancelResult(result)
        }
        viewModel.getSubscribePlanDetailLiveData().observe(this) { result ->
            onDetailResult(result)
        }
    }

    private fun bindClickListeners() {
        val binding = viewBinding
        binding.btnCancelSubscribe.setOnClickListener(this)
        binding.btnManageSubscribe.setOnClickListener(this)
    }

    private fun onDetailResult(result: Result<SubscribePlanData?>) {
        hideProgress()
        if (result.isSuccess) {
            subscribePlan = result.getOrNull()
            refreshViews()
        } else {
            // A failure without a message leaves the previous plan and views unchanged and shows
            // nothing.
            result.exceptionOrNull()?.message?.let { message ->
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(message)
            }
        }
    }

    private fun onCancelResult(result: Result<Any?>) {
        hideProgress()
        if (!result.isSuccess) {
            result.exceptionOrNull()?.message?.let { message ->
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(message)
            }
            return
        }

        // Puts the screen into the non-renewing state, matching the else branch of refreshViews.
        // The expiry time comes from the last cached detail result.
        AppUtils.showCustomToast(StringUtils.getString(R.string.W1))
        viewModel.refreshSubscribeStatus()
        viewBinding.tvIsRenewal.setText(R.string.qa)
        viewBinding.tvHintTime.setText(R.string.Vg)
        viewBinding.tvTime.text = DateUtils.utcDateToMdy(subscribePlan?.expireTime ?: "")
        viewBinding.btnCancelSubscribe.visibility = View.INVISIBLE
    }

    fun refreshViews() {
        val binding = viewBinding
        binding.tvName.text = subscribePlan?.petName
        binding.tvImei.text = getString(R.string.li, subscribePlan?.imei ?: "")
        binding.tvPlan.text = subscribePlan?.packageName
        AppUtils.loadImageWithFallback(
            subscribePlan?.petType ?: 0,
            subscribePlan?.imageUrl ?: "",
            binding.ivHeader
        )
        // A null plan maps to 0, which statusTextRes treats like any other unlisted code.
        binding.tvStatus.setText(statusTextRes(subscribePlan?.subscriptionStatus ?: 0))
        binding.tvIsRenewal.setText(
            if (subscribePlan?.autoSubscriptionStatus == 1) R.string.Ca else R.string.qa
        )
        // Only autoSubscriptionStatus 1 counts as renewing: it shows the next subscription date
        // and the cancel button. Any other value, or a null plan, shows the expiry date and hides
        // the cancel button as INVISIBLE, so it still takes up layout space.
        if (subscribePlan?.autoSubscriptionStatus == 1) {
            binding.tvHintTime.setText(R.string.s9)
            binding.tvTime.text = DateUtils.utcDateToMdy(subscribePlan?.nextSubscriptionTime ?: "")
            binding.btnCancelSubscribe.visibility = View.VISIBLE
        } else {
            binding.tvHintTime.setText(R.string.Vg)
            binding.tvTime.text = DateUtils.utcDateToMdy(subscribePlan?.expireTime ?: "")
            binding.btnCancelSubscribe.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View?) {
        val binding = viewBinding
        when (v?.id) {
            binding.btnCancelSubscribe.id -> {
                // Cancelling needs confirmation. The negative button only closes the dialog, while
                // the positive one shows progress and sends the request, whose outcome arrives in
                // onCancelResult.
                MessageDialog(this)
                    .setDialogTitle(StringUtils.getString(R.string.U1))
                    .setMessage(StringUtils.getString(R.string.E))
                    .setNegativeButton(StringUtils.getString(R.string.S1)) { _, _ -> }
                    .setPositiveButton(StringUtils.getString(R.string.U2)) { _, _ ->
                        showProgress()
                        viewModel.cancelSubscribe(subscribePlan?.payType ?: 0, subscribePlan?.subscribeId ?: "")
                    }
                    .show()
            }

            binding.btnManageSubscribe.id -> {
                AnalyticsTracker.trackClick("Manage_Tracker_Plan")
                // Passes the fixed type "3" with the plan's carId, which is null if the detail has
                // not loaded yet.
                DeviceFunctionDispatcher.openExtraServiceWithType("3", subscribePlan?.carId)
            }
        }
    }

    /**
     * For example, 2 gives Pf, 3 gives da, and 0 or 5 gives N5.
     */
    fun statusTextRes(subscriptionStatus: Int): Int {
        return when (subscriptionStatus) {
            2 -> R.string.Pf
            3 -> R.string.da
            else -> R.string.N5
        }
    }
}
