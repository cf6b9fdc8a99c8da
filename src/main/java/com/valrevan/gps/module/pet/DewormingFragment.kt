/*
 * Shows a paged list of deworming records, either for one pet or, when no pet id is set, for a
 * device, and lets the user add, view and bulk-delete them. Requests go out through loadData to
 * the shared view model, and results come back asynchronously through two LiveData streams
 * observed in observeViewModel. pageNum is the state linking the two sides: it is set before a
 * request and read when the result arrives to decide whether to replace or append. A manage mode,
 * mirrored into the adapter, switches row taps from opening a detail dialog to toggling per-bean
 * selection flags that drive the delete and select-all controls.
 */
package com.valrevan.gps.module.pet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.databinding.FragmentDewormingBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DictionaryCache

class DewormingFragment : BaseFragment<FragmentDewormingBinding>(FragmentDewormingBinding::inflate), View.OnClickListener, OnItemChildClickListener, OnItemClickListener {
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Both ids start from the session and are overridden by fragment arguments in initView before
     * the first load.
     */
    private var carId = AppSession.getPreferenceDeviceId()
    private var petId = AppSession.getSelectedPetId()
    private var adapter: DewormingAdapter? = null
    private var manageMode = false
    /**
     * One-based page index. Load-more increments it before the request, and a failed load-more
     * rolls it back.
     */
    private var pageNum = 1
    private var lastClickTime: Long = 0
    /**
     * Any result reported by the add/detail dialog triggers a full reload from page 1.
     */
    private val dialogCallback = ResultListener<DewormingBean> {
        reload()
    }

    /**
     * The loading indicator shown here is hidden again in handleListResult.
     */
    private fun reload() {
        showLoading()
        pageNum = 1
        loadData()
    }

    /**
     * A non-empty petId takes priority and is also saved as the selected pet. Otherwise the device
     * list for carId is requested. The response arrives later via dewormingListLiveData.
     */
    private fun loadData() {
        if (petId.isNotEmpty()) {
            AppSession.setSelectedPetId(petId)
            viewModel.getPetDewormingList(petId, pageNum)
        } else {
            viewModel.getDeviceDewormingList(carId, pageNum)
        }
    }

    /**
     * initView must run first, because it applies the argument ids and builds the adapter that the
     * observers and the first reload rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        reload()
    }

    private fun initView() {
        arguments?.getString("carId")?.let { carId = it }
        arguments?.getString("petId")?.let { petId = it }
        binding.apply {
            viewNavigation.setOnNaviRight1Listener {
                onNaviRightClick()
            }
            rlCoupons.layoutManager = LinearLayoutManager(context)
            // manageMode is still false here. Later changes are pushed into the adapter by
            // updateManageUi.
            adapter = DewormingAdapter(manageMode).apply {
                setOnItemChildClickListener(this@DewormingFragment)
                setOnItemClickListener(this@DewormingFragment)
            }
            rlCoupons.adapter = adapter

            srlCoupons.setOnRefreshListener { refreshList(it) }
            srlCoupons.setOnLoadMoreListener { loadMoreList(it) }

            btnAdd.setOnClickListener(this@DewormingFragment)
            btnDelete.setOnClickListener(this@DewormingFragment)
            tvSelectAll.setOnClickListener(this@DewormingFragment)
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 but, unlike reload, shows no loading overlay.
     */
    private fun refreshList(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadData()
    }

    private fun loadMoreList(refreshLayout: RefreshLayout) {
        pageNum++
        loadData()
    }

    private fun onNaviRightClick() {
        toggleManageMode()
    }

    /**
     * Page 1 replaces the list and later pages append to it. A page with fewer than 20 rows ends
     * paging: for example, page 2 returning 7 rows is appended and the footer switches to
     * no-more-data, while 20 rows keep load-more enabled.
     */
    private fun handleListResult(result: Result<List<DewormingBean>>) {
        hideLoading()
        binding.apply {
            if (result.isSuccess) {
                val list = result.getOrNull()
                if (!list.isNullOrEmpty()) {
                    if (pageNum == 1) {
                        adapter?.setNewInstance(list.toMutableList())
                        adapter?.setEmptyView(R.layout.H4)
                        srlCoupons.finishRefresh()
                    } else {
                        adapter?.addData(list)
                        srlCoupons.finishLoadMore()
                    }
                    // 不足一页时没有更多数据
                    if (list.size < 20) srlCoupons.finishLoadMoreWithNoMoreData()
                    else srlCoupons.setNoMoreData(false)
                } else {
                    // An empty response clears the list only on page 1. On any page it stops
                    // further load-more.
                    if (pageNum == 1) {
                        adapter?.setNewInstance(null)
                        adapter?.setEmptyView(R.layout.H4)
                        srlCoupons.finishRefresh()
                    }
                    srlCoupons.finishLoadMoreWithNoMoreData()
                }
                updateEmptyView()
            } else {
                // A failed page 3 closes load-more as failed and puts pageNum back to 2, so the
                // next load-more asks for page 3 again.
                if (pageNum == 1) srlCoupons.finishRefresh(false)
                else {
                    srlCoupons.finishLoadMore(false)
                    if (pageNum > 1) pageNum--
                }
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                updateEmptyView()
            }
        }
        // New or replaced data may no longer contain selected beans, so the delete button state is
        // recomputed.
        updateDeleteButton()
    }

    /**
     * On success, leaving manage mode also clears all selections before page 1 is reloaded. On
     * failure, the mode and selections are kept so the user can retry.
     */
    private fun handleDeleteResult(result: Result<Any?>) {
        hideLoading()
        if (result.isSuccess) {
            ToastUtils.showShort(StringUtils.getString(R.string.Q3))
            pageNum = 1
            if (manageMode) {
                toggleManageMode() // 退出管理模式
            }
            loadData()
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    private fun observeViewModel() {
        viewModel.dewormingListLiveData.observe(viewLifecycleOwner) {
            handleListResult(it)
        }
        viewModel.deleteDewormingLiveData.observe(viewLifecycleOwner) {
            handleDeleteResult(it)
        }
    }

    /**
     * Only accepted clicks move lastClickTime. For example, if a click is accepted at 1000 ms, a
     * tap at 1300 is rejected, and a tap at 1600 is accepted and becomes the new stamp.
     */
    fun isTooFrequent(interval: Long = 500): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < interval) return true
        lastClickTime = now
        return false
    }

    /**
     * Mutates the flag on every loaded bean, then redraws the whole list.
     */
    fun setAllSelected(value: Boolean) {
        adapter?.data?.forEach { it.isSelected = value }
        adapter?.notifyDataSetChanged()
        updateDeleteButton()
    }

    fun toggleManageMode() {
        manageMode = !manageMode
        updateManageUi()
    }

    /**
     * Enabled only when at least one loaded bean is selected. A missing adapter or empty data
     * leaves it disabled.
     */
    fun updateDeleteButton() {
        binding.apply {
            btnDelete.isEnabled = adapter?.data?.any { it.isSelected } == true
        }
    }

    fun updateEmptyView() {
        binding.apply {
            val isEmpty = adapter?.data.isNullOrEmpty()
            includeNoData.root.visibility = if (isEmpty) VISIBLE else GONE
            rlCoupons.visibility = if (isEmpty) GONE else VISIBLE
        }
    }

    /**
     * Leaving manage mode clears every selection and the select-all indicator, so old selections
     * do not carry into the next session. Each bound row is then rebound, because the adapter
     * reads manageMode only in convert.
     */
    fun updateManageUi() {
        binding.apply {
            if (manageMode) {
                viewNavigation.setRightTitle1(StringUtils.getString(R.string.e5))
                llManageActions.visibility = VISIBLE
                btnAdd.visibility = GONE
                updateDeleteButton()
            } else {
                viewNavigation.setRightTitle1(StringUtils.getString(R.string.j8))
                llManageActions.visibility = GONE
                btnAdd.visibility = VISIBLE
                setAllSelected(false)
                updateSelectAllState(false)
            }
            adapter?.let {
                adapter?.manageMode = manageMode
                it.notifyItemRangeChanged(0, it.data.size)
            }
        }
    }

    fun updateSelectAllState(allSelected: Boolean) {
        binding.tvSelectAll.isSelected = allSelected
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The add action is ignored in manage mode, debounced, and skipped while a dialog with
            // the same tag is already attached, which prevents stacked dialogs.
            R.id.A -> {
                if (manageMode) return
                if (isTooFrequent()) return
                if (childFragmentManager.findFragmentByTag("DewormDialog") != null) return
                AnalyticsTracker.trackClick("profile_deworming_reminder_add_data_click")
                val dialog = DewormDialog.create(null, dialogCallback)
                dialog.show(childFragmentManager, "DewormDialog")
            }
            R.id.Q -> confirmDelete()
            R.id.Mk -> {
                // If every row is selected, the click deselects all; otherwise it selects all. On
                // an empty list, all() is true, so it deselects.
                val allSelected = adapter?.data?.all { it.isSelected } == true
                setAllSelected(!allSelected)
                updateSelectAllState(!allSelected)
            }
        }
    }

    /**
     * The checkbox toggles one bean, then the select-all indicator is recomputed as "every bean
     * selected".
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.v1) {
            val bean = (this.adapter?.getItem(position)) ?: return
            bean.isSelected = !bean.isSelected
            this.adapter?.notifyItemChanged(position)
            val selected = this.adapter?.data?.all { it.isSelected } == true
            updateSelectAllState(selected)
            updateDeleteButton()
        }
    }

    /**
     * In manage mode, a row tap behaves like the checkbox. Otherwise it opens the detail dialog
     * for that bean under the same debounce and single-dialog guard as the add button.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = (this.adapter?.getItem(position)) ?: return
        if (manageMode) { // 管理模式下切换选择
            bean.isSelected = !bean.isSelected
            this.adapter?.notifyItemChanged(position)
            val selected = this.adapter?.data?.all { it.isSelected } == true
            updateSelectAllState(selected)
            updateDeleteButton()
            return
        }
        // 普通模式打开详情
        if (isTooFrequent()) return
        if (childFragmentManager.findFragmentByTag("DewormDialog") != null) return
        AnalyticsTracker.trackClick("profile_deworming_reminder_deworming_details_click")
        val dialog = DewormDialog.create(bean, dialogCallback)
        dialog.show(childFragmentManager, "DewormDialog")
    }

    /**
     * Captures the selected beans at this moment. The confirm button deletes this captured list
     * even if the selection changes while the dialog is open.
     */
    fun confirmDelete() {
        val list = adapter?.data?.filter { it.isSelected } ?: emptyList()
        if (list.isEmpty()) {
            ToastUtils.showShort(StringUtils.getString(R.string.D9))
            return
        }
        val dialog = MessageDialog(requireContext())
            .setDialogTitle(StringUtils.getString(R.string.M3))
            .setMessage("确定要删除选中的${list.size}条记录吗？")
        dialog.setNegativeButton(StringUtils.getString(R.string.S1))
            .setPositiveButton(StringUtils.getString(R.string.M3)) { d: Dialog, which: Int -> deleteSelected(list, d, which) }
            .show()
    }

    /**
     * Beans without an id are dropped from the request. The outcome arrives through
     * deleteDewormingLiveData in handleDeleteResult, which hides the loading indicator.
     */
    private fun deleteSelected(list: List<DewormingBean>, dialog: Dialog?, which: Int) {
        showLoading()
        val ids = ArrayList<String>()
        list.forEach { bean -> bean.id?.let { ids.add(it) } }
        viewModel.deleteDewormingRecords(ids)
    }

    /**
     * Registering the checkbox as a child click view routes its taps to onItemChildClick instead
     * of onItemClick.
     */
    class DewormingAdapter(var manageMode: Boolean): BaseQuickAdapter<DewormingBean, BaseViewHolder>(R.layout.p3, null) {
        init {
            addChildClickViewIds(R.id.v1)
        }
        override fun convert(holder: BaseViewHolder, item: DewormingBean) {
            val cb = holder.getView<CheckBox>(R.id.v1)
            cb.visibility = if (manageMode) VISIBLE else GONE
            cb.isChecked = item.isSelected
            // Unresolved dictionary names, like missing times below, are shown as "-".
            val type = DictionaryCache.getDictionaryName(1, item.type ?: null) ?: "-"
            holder.setText(R.id.Hm, StringUtils.getString(R.string.g4) + " " + type)
            val brand = DictionaryCache.getDictionaryName(2, item.brand ?: null) ?: "-"
            holder.setText(R.id.Ee, StringUtils.getString(R.string.e4) + " " + brand)
            // With the 24-hour setting off, the record time uses a 12-hour clock plus an AM/PM
            // marker. The update time below is always shown as a date only.
            val pattern = if (AppUtils.is24HourFormat()) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd hh:mm a"
            val time = item.time?.let { DateUtils.utcToLocalWithPattern(it, pattern) } ?: "-"
            holder.setText(R.id.hm, StringUtils.getString(R.string.Ee) + " " + time)
            val mutTime = item.updateTime?.let { DateUtils.utcToLocalWithPattern(it, "yyyy/MM/dd") } ?: "-"
            holder.setText(R.id.bk, StringUtils.getString(R.string.he) + " " + mutTime)
            val tvAlert = holder.getView<TextView>(R.id.tg)
            // The reminder badge is shown only for beans whose isReminded() returns true.
            tvAlert.visibility = if (item.isReminded()) VISIBLE else GONE
        }
    }

    companion object
}
