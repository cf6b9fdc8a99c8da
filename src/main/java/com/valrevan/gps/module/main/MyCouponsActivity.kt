/*
 * Shows the user's coupons in a pull-to-refresh list and lets them switch between usable coupons
 * (latest or earliest first) and history (used or expired), and use a usable coupon. Each radio
 * selection becomes a sort/status filter on MyCouponsViewModel. The view model loads pages and
 * pushes them through the coupons LiveData to onCouponsLoaded, which clears the progress and
 * refresh indicators and replaces the adapter list. Using a coupon goes through a device-picking
 * dialog or opens the membership benefits screen, depending on the coupon type. The view model
 * then either refreshes the list or reports a failure through result.
 */
package com.valrevan.gps.module.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Coupon
import com.valrevan.gps.bean.Coupons
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.CouponSort
import com.valrevan.gps.constant.CouponStatus
import com.valrevan.gps.databinding.ActivityMyCouponsBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.RefreshFooterView
import com.valrevan.gps.widget.RefreshHeaderView

class MyCouponsActivity : BaseActivity<ActivityMyCouponsBinding>(ActivityMyCouponsBinding::inflate),
    OnItemChildClickListener {

    val viewModel: MyCouponsViewModel by viewModels()
    val adapter = MyCouponsAdapter()

    /**
     * Reloads from page one with the progress shown; the progress is hidden again when a coupons
     * value or a use-coupon result arrives.
     */
    private fun refreshCoupons() {
        showProgress()
        viewModel.fetchCoupons(isLoadMore = false)
    }

    /**
     * Receives every value the view model publishes, whether a fresh first page or the merged list
     * after a load-more, so the whole list is replaced here rather than appended. Both the refresh
     * and load-more animations are finished because either gesture may have started this load.
     */
    private fun onCouponsLoaded(coupons: Coupons?) {
        hideProgress()
        viewBinding.srlCoupons.finishRefresh()
        viewBinding.srlCoupons.finishLoadMore()
        // The tab count is only updated while viewing usable coupons, so history results leave the
        // last usable total in place; a null result shows 0.
        if (viewModel.couponStatus == CouponStatus.CAN_USE) {
            viewBinding.radioCanUse.text = StringUtils.getString(R.string.R1, coupons?.total ?: 0)
        }
        val list = coupons?.list ?: listOf()
        adapter.setList(list)
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.G4)
        }
        adapter.notifyDataSetChanged()
    }

    private fun useCoupon(coupon: Coupon, device: Device) {
        showProgress()
        // A null coupon id is sent as an empty string; the request is still made.
        viewModel.useCoupon(coupon.couponId ?: "", device.deviceId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Registered after refreshCoupons has already started a request; LiveData still delivers
        // its latest value once the activity is started, so the first page is not lost.
        viewModel.coupons.observe(this) { onCouponsLoaded(it) }
        // result is only set when using a coupon fails; on success the view model refetches, and
        // onCouponsLoaded hides the progress.
        viewModel.result.observe(this) { onUseCouponResult() }
    }

    private fun onUseCouponResult() {
        hideProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        refreshCoupons()
        initView()
        observeViewModel()
    }

    /**
     * The usable tab's indicator is shown first to match the initial CAN_USE filter in the view
     * model.
     */
    private fun initView() = viewBinding.run {
        updateIndicators(R.id.radio_can_use)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->

            updateIndicators(checkedId)
            if (checkedId == R.id.radio_can_use) {
                timeGroup.visibility = View.VISIBLE
                historyGroup.visibility = View.GONE
                // Checking a different button fires timeGroup's listener, which applies the filter
                // itself; when latest is already checked no change event fires, so the filter is
                // applied here instead, giving exactly one fetch either way.
                if (timeGroup.checkedRadioButtonId != R.id.time_latest) {
                    timeGroup.check(R.id.time_latest)
                } else {
                    showProgress()
                    viewModel.setFilter(CouponSort.LATEST, CouponStatus.CAN_USE)
                }
            } else if (checkedId == R.id.radio_coupon_history) {
                timeGroup.visibility = View.GONE
                historyGroup.visibility = View.VISIBLE
                // Same pattern as the usable tab: switching to history_used goes through
                // historyGroup's listener, otherwise the used filter is applied directly.
                if (historyGroup.checkedRadioButtonId != R.id.history_used) {
                    historyGroup.check(R.id.history_used)
                } else {
                    showProgress()
                    viewModel.setFilter(CouponSort.USED, CouponStatus.USED)
                }
            }
        }
        timeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.time_latest) {
                showProgress()
                viewModel.setFilter(CouponSort.LATEST, CouponStatus.CAN_USE)
            } else if (checkedId == R.id.time_earliest) {
                showProgress()
                viewModel.setFilter(CouponSort.EARLIEST, CouponStatus.CAN_USE)
            }
        }
        historyGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.history_used) {
                showProgress()
                viewModel.setFilter(CouponSort.USED, CouponStatus.USED)
            } else if (checkedId == R.id.history_expired) {
                showProgress()
                viewModel.setFilter(CouponSort.EXPIRED, CouponStatus.EXPIRED)
            }
        }

        rlCoupons.layoutManager = LinearLayoutManager(this@MyCouponsActivity)
        adapter.setOnItemChildClickListener(this@MyCouponsActivity)
        rlCoupons.adapter = adapter

        srlCoupons.setRefreshHeader(RefreshHeaderView(this@MyCouponsActivity))
        srlCoupons.setRefreshFooter(RefreshFooterView(this@MyCouponsActivity))
        // Load-more runs only on an explicit pull-up, not when the list is scrolled to its end.
        srlCoupons.setEnableAutoLoadMore(false)

        // Pull-to-refresh uses the refresh header as its indicator, so no progress dialog is shown
        // here.
        srlCoupons.setOnRefreshListener {
            viewModel.fetchCoupons(isLoadMore = false)
        }
        // Each pull-up asks the view model for the next page, which it appends to the current
        // list.
        srlCoupons.setOnLoadMoreListener {
            viewModel.fetchCoupons(isLoadMore = true)
        }
    }

    /**
     * Shows the indicator only under the selected tab; any other id hides both.
     */
    fun updateIndicators(checkedId: Int) {
        viewBinding.radioCanUse.setIndicatorVisible(checkedId == R.id.radio_can_use)
        viewBinding.radioCouponHistory.setIndicatorVisible(checkedId == R.id.radio_coupon_history)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            // This button is visible only for coupons whose status is 0, as set in convert.
            R.id.Ng -> {
                val item = this.adapter.getItem(position)
                // For type 0, a target device is picked from AppSession.pushList, and the dialog's
                // callback passes the chosen device to useCoupon.
                if (item.couponType == 0) { // 选择设备
                    val fragment = TrackerSelectDialog(AppSession.pushList) {
                        useCoupon(item, it)
                    }
                    fragment.show(supportFragmentManager, "TrackerSelectDialog")
                } else {// 直接跳转VIP福利页
                    startActivity(Intent(this, MembershipBenefitsActivity::class.java))
                }
            }
        }
    }

    /**
     * Registers Ng as a child click view so taps on it reach onItemChildClick.
     */
    inner class MyCouponsAdapter :
        BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.i3, null) {

        init {
            addChildClickViewIds(R.id.Ng)
        }

        override fun convert(holder: BaseViewHolder, item: Coupon) {
            holder.setGone(R.id.Ng, item.status != 0)

            // Used coupons show their use time; every other status, including expired, shows the
            // expiry time.
            val timeText = when (item.status) {
                CouponStatus.USED.value -> StringUtils.getString(
                    R.string.rj,
                    DateUtils.formatDottedDateTime(item.useTime)
                )
                else -> StringUtils.getString(R.string.wb, DateUtils.formatDottedDateTime(item.expireTime))
            }
            holder.setText(R.id.sg, timeText)

            val nameTV = holder.getView<TextView>(R.id.tf)
            // Expired coupons get their own icon and name colour; usable and used coupons share
            // the other pair.
            if (item.status == CouponStatus.EXPIRED.value) {
                holder.setImageResource(R.id.o5, R.drawable.e3)
                nameTV.setTextColor(ColorUtils.getColor(R.color.I))
            } else {
                holder.setImageResource(R.id.o5, R.drawable.f3)
                nameTV.setTextColor(ColorUtils.getColor(R.color.h))
            }
            nameTV.text = item.couponName
        }
    }

}
