/*
 * Lists the user's tracker subscription plans and opens a plan's detail screen when a row is
 * tapped. onCreate sets up the RecyclerView with MyAdapter, observes the view model's
 * subscribePlanList and then asks the view model for the plans. loadPlans shows a progress
 * indicator that any result hides; a success replaces the adapter data and a failure shows a short
 * toast. MyAdapter binds each SubscribePlanData to a row and registers the two child views whose
 * clicks onItemChildClick handles.
 */
package com.valrevan.gps.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.databinding.ActivityTrackerPlanBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ThrottleGate
import com.valrevan.gps.widget.MyItemDecoration

class TrackerPlanActivity : BaseActivity<ActivityTrackerPlanBinding>(
    ActivityTrackerPlanBinding::inflate
), OnItemChildClickListener, View.OnClickListener {

    private var adapter: MyAdapter? = null
    private val viewModel: BaseApiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initObserve()
        loadPlans()
    }

    private fun initObserve() {
        // Every result, success or failure, hides the progress started in loadPlans. A null
        // success list leaves the current rows in place, and a failure without a message shows no
        // toast.
        viewModel.subscribePlanList.observe(this) { result ->
            hideProgress()
            result.onSuccess { list ->
                list?.let { adapter?.setNewInstance(it) }
            }.onFailure {
                it.message?.let { message ->
                    ToastUtils.make().setDurationIsLong(false).setGravity(0x11, 0, 0).show(message)
                }
            }
        }
    }

    private fun initView() {
        adapter = MyAdapter(null)
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        viewBinding.viewRecycler.itemAnimator = null
        viewBinding.viewRecycler.addItemDecoration(MyItemDecoration(0, 10, 0, 0))
        // The adapter shows this layout while its list is empty.
        adapter?.setEmptyView(R.layout.layout_empty_view)
        // Child clicks arrive only for the ids registered in MyAdapter's init block.
        adapter?.setOnItemChildClickListener(this)
    }

    fun loadPlans() {
        showProgress()
        viewModel.querySubscribePlans()
    }

    override fun onClick(v: View?) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because MyAdapter, whose items are all SubscribePlanData, is the only
        // adapter attached here.
        val item = adapter.getItem(position) as SubscribePlanData
        if (view.id == R.id.cl_plan_item || view.id == R.id.tv_plan_detail) {
            // Returns early while ThrottleGate.isThrottled() is true, so that tap opens no detail
            // screen.
            if (ThrottleGate.isThrottled()) return
            val intent = Intent(this, TrackerPlanDetailActivity::class.java)
            // The detail screen receives only the plan's carId, under the extra key "carId".
            intent.putExtra("carId", item.carId)
            startActivity(intent)
        }
    }

    class MyAdapter(mData: MutableList<SubscribePlanData>?) :
        BaseQuickAdapter<SubscribePlanData, BaseViewHolder>(R.layout.item_tracker_plan, null) {
        init {
            // Both the whole row and the detail text are clickable, and either one opens the same
            // detail screen.
            addChildClickViewIds(R.id.cl_plan_item, R.id.tv_plan_detail)
        }

        override fun convert(holder: BaseViewHolder, item: SubscribePlanData) {
            holder.setText(R.id.tv_imei, StringUtils.getString(R.string.imei_format, item.imei))
            holder.setText(R.id.tv_pet_name, item.petName)
            // A null petType becomes 0 and a null imageUrl becomes an empty string before AppUtils
            // picks the image.
            AppUtils.loadImageWithFallback(item.petType ?: 0, item.imageUrl ?: "", holder.getView(R.id.iv_pet_avatar))
            // A null status becomes 0, so it shows the default status text.
            holder.setText(R.id.tv_subscription_status, getStatusTextRes(item.subscriptionStatus ?: 0))
            // Only the value 1 counts as on; null or any other value shows auto renewal as off.
            holder.setText(R.id.tv_auto_renewal, if (item.autoSubscriptionStatus != 1) R.string.auto_renewal_off else R.string.auto_renewal_on)
            holder.setText(R.id.tv_package_name, item.packageName)
            holder.setText(R.id.tv_plan_date, DateUtils.utcDateToMdy(item.nextSubscriptionTime ?: ""))

            // Without auto renewal the expiry date is shown, otherwise the next renewal date
            if (item.autoSubscriptionStatus != 1) {
                holder.setText(R.id.tv_plan_date_label, R.string.expire_time)
                holder.setText(R.id.tv_plan_date, DateUtils.utcDateToMdy(item.expireTime ?: ""))
            } else {
                holder.setText(R.id.tv_plan_date_label, R.string.next_renewal_time)
                holder.setText(R.id.tv_plan_date, DateUtils.utcDateToMdy(item.nextSubscriptionTime ?: ""))
            }
        }

        /**
         * Statuses 2 and 3 get their own texts, while 1, 0 and any unknown code share the default
         * text. For example, 5 gives plan_status_default.
         */
        fun getStatusTextRes(status: Int): Int {
            return when (status) {
                1 -> R.string.plan_status_default
                2 -> R.string.plan_status_expired
                3 -> R.string.plan_status_cancelled
                else -> R.string.plan_status_default
            }
        }
    }
}
