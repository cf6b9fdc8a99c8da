/*
 * Lists the WIFI zones saved for the current device and decides whether the add button shows and
 * what it says. On creation it asks the view model for the device's maximum zone count and
 * observes two LiveData streams. Each onResume fetches the list again, so the list refreshes
 * whenever this screen comes back into view. The last list and the maximum count are kept in
 * fields that onAddClicked reads to choose between a membership prompt and the search screen;
 * while the count is unset, both readers use 3.
 */
package com.valrevan.gps.module.wifi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.bean.WifiDeviceData
import com.valrevan.gps.databinding.ActivityWifiListBinding
import com.valrevan.gps.databinding.HeaderWifiListBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.AddressTextView
import com.valrevan.gps.widget.MyItemDecoration1

/**
 * WIFI列表
 */
class WifiListActivity : BaseActivity<ActivityWifiListBinding>(ActivityWifiListBinding::inflate),
    OnItemClickListener {

    private var adapter: MyAdapter? = null
    /**
     * Set only when the device reports a created zone; onAddClicked compares its size with the
     * limit, and a null value counts as 0.
     */
    private var wifiList: List<WifiData>? = null
    /**
     * Stays null until maxCountLiveData first emits; every reader falls back to 3 while it is
     * null.
     */
    private var maxWifiCount: Int? = null
    /**
     * Becomes true after the first list result, so later resumes refresh without showing the
     * progress indicator.
     */
    private var loaded = false
    private val viewModel: BaseApiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initObserve() {
        viewModel.maxCountLiveData.observe(this) { result ->
            onMaxCountLoaded(result)
        }
        viewModel.wifiListLiveData.observe(this) { result ->
            onWifiListLoaded(result)
        }
    }

    private fun initView() {
        viewModel.fetchWifiCount(AppSession.preferenceDeviceId, 72)
        viewBinding.btnAdd.setOnClickListener {
            onAddClicked()
        }
        viewBinding.noData.ivNoData.setImageResource(R.drawable.ic_no_wifi)
        viewBinding.noData.tvNoData.text = getString(R.string.wifi_list_empty)
        adapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.addItemDecoration(MyItemDecoration1(0, 0, 0, 12))
        viewBinding.recyclerView.adapter = adapter

        adapter?.setOnItemClickListener(this)
        adapter?.setEmptyView(R.layout.layout_empty)
        // The screen starts in the empty state until the first list result decides what to show.
        showEmptyState(true)
    }

    fun addHeader() {
        // onResume refetches the list and each non-empty result calls this, so the guard stops
        // headers from stacking.
        if (adapter?.hasHeaderLayout() == true) return
        val headerBinding = HeaderWifiListBinding.inflate(layoutInflater)
        adapter?.addHeaderView(headerBinding.root)
    }

    fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            viewBinding.llEmpty.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
        } else {
            viewBinding.llEmpty.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Progress shows only before the first result arrives; on later resumes the current
        // content stays visible while the list reloads.
        if (!loaded) {
            showProgress()
        }
        viewModel.fetchWifiList(AppSession.preferenceDeviceId)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the item through the activity's own adapter field. The tapped WifiData goes to
        // WifiSettingActivity as a JSON string together with type 2.
        this.adapter?.getItem(position)?.let {
            Intent(this, WifiSettingActivity::class.java).apply {
                putExtra("type", 2)
                putExtra("json", GsonUtils.toJson(it))
                startActivity(this)
            }
        }
    }

    class MyAdapter : BaseQuickAdapter<WifiData, BaseViewHolder>(R.layout.item_wifi_list) {
        override fun convert(holder: BaseViewHolder, item: WifiData) {
            // A status of 0 hides the status view. Only status 1 gets the normal icon and any
            // other value gets the disabled one, so status 2 shows the view with the disabled
            // icon.
            holder.setGone(R.id.view_status, item.status == 0)
            holder.getView<AddressTextView>(R.id.tv_address).setText(item.address)
            holder.setText(R.id.tv_name, item.name)
            holder.setImageResource(
                R.id.iv_wifi_status,
                if (1 == item.status) R.drawable.ic_wifi_normal else R.drawable.ic_wifi_disable
            )
        }
    }

    /**
     * The prompt appears only when all three checks hold. A null current device fails the
     * membership check and goes straight to search. For example, a non-member in the domestic
     * region with 3 zones and no loaded limit gives 3 >= 3, so the dialog shows.
     */
    private fun onAddClicked() {
        // Non-members who reached the limit are asked to unlock membership first
        if ((AppSession.currentDevice?.isMembership == false) && (wifiList?.size
                ?: 0) >= (maxWifiCount ?: 3) && AppUtils.isDomestic()
        ) {
            DialogTips().setMessage(getString(R.string.membership_limit_tip, getString(R.string.wifi_zone)))
                .setConfirmText(StringUtils.getString(R.string.unlock_now))
                .setConfirmListener { _, _ ->
                    AnalyticsTracker.trackClick("wifiZone_memberPrompt_unlockNow_click")
                    // Only the confirm action opens the membership screen; closing the dialog
                    // leaves the user on this list.
                    ActivityUtils.startActivity(MembershipBenefitsActivity::class.java)
                }
                .show(this.supportFragmentManager, "MembershipDialog")
        } else {
            ActivityUtils.startActivity(WifiSearchListActivity::class.java)
        }
    }

    /**
     * A failed result gives a null from getOrNull, so created is not true and the same not-created
     * layout appears: the scroll view shows and the button reads create.
     */
    private fun onWifiListLoaded(result: Result<WifiDeviceData>) {
        this.hideProgress()
        loaded = true
        val wifiData = result.getOrNull()
        val list = wifiData?.powerSavingDtoList
        if (wifiData?.created == true) {
            viewBinding.flList.visibility = View.VISIBLE
            viewBinding.scrollView.visibility = View.GONE
            // This is the only place the list is stored; a failed or not-created result keeps the
            // previous value.
            wifiList = list
            if (CollectionUtils.isNotEmpty(list)) {
                adapter?.setNewInstance(list)
                addHeader()
                showEmptyState(false)
                if (AppUtils.isDomestic()) {
                    // In the domestic region, members lose the button once they reach the limit
                    // and non-members keep it. With a limit of 5 and 5 zones, a member sees no
                    // button, and a non-member sees it but gets the prompt on tap.
                    if (list!!.size >= (maxWifiCount ?: 3)) {
                        if (AppSession.currentDevice?.isMembership == true) {
                            viewBinding.btnAdd.visibility = View.GONE
                        } else {
                            viewBinding.btnAdd.visibility = View.VISIBLE
                            viewBinding.btnAdd.text = StringUtils.getString(R.string.add_wifi)
                        }
                    } else {
                        viewBinding.btnAdd.visibility = View.VISIBLE
                        viewBinding.btnAdd.text = StringUtils.getString(R.string.add_wifi)
                    }
                } else {
                    // Outside the domestic region the limit is fixed at 3 and the button hides
                    // once it is reached, whatever the membership.
                    if (list!!.size >= 3) {
                        viewBinding.btnAdd.visibility = View.GONE
                    } else {
                        viewBinding.btnAdd.visibility = View.VISIBLE
                        viewBinding.btnAdd.text = StringUtils.getString(R.string.add_wifi)
                    }
                }
            } else {
                // Created but with no zones: the empty state shows and the button offers to create
                // a zone instead of adding one.
                showEmptyState(true)
                viewBinding.btnAdd.visibility = View.VISIBLE
                viewBinding.btnAdd.text = StringUtils.getString(R.string.create_wifi_zone)
            }
        } else {
            viewBinding.flList.visibility = View.GONE
            viewBinding.scrollView.visibility = View.VISIBLE
            viewBinding.btnAdd.visibility = View.VISIBLE
            viewBinding.btnAdd.text = StringUtils.getString(R.string.create_wifi_zone)
        }
    }

    private fun onMaxCountLoaded(result: Result<Int>) {
        // A failed request falls back to 3, the same default readers use while the field is unset.
        maxWifiCount = if (result.isSuccess) result.getOrNull() else 3
    }
}
