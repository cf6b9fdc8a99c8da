/*
 * Shows a paged list of vaccination records for a pet, or for the car id when no pet id is given,
 * and lets the user add or open records in a dialog and delete several in a manage mode.
 * onViewCreated wires the views, subscribes to the view model and loads page 1. List results
 * arrive in onVaccineListResult, which replaces or appends adapter data depending on pageIndex.
 * State shared across methods is pageIndex, manageMode and each bean's isSelected flag. A save
 * reported by the dialog reloads page 1, and a successful delete toggles manage mode and reloads.
 */
package com.valrevan.gps.module.pet

import android.app.Dialog
import android.os.Bundle
import android.view.View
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
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.databinding.FragmentVaccineBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DictionaryCache

class VaccineFragment :
    BaseFragment<FragmentVaccineBinding>(FragmentVaccineBinding::inflate),
    View.OnClickListener,
    OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Scoped to this fragment; list and delete results both come back through LiveData that
     * observeViewModel subscribes to.
     */
    private val viewModel:BaseApiViewModel by viewModels()

    /**
     * Null until initView runs, so every use goes through a safe call.
     */
    private var adapter: VaccineAdapter? = null
    /**
     * When true, rows show checkboxes, item clicks toggle selection instead of opening the dialog,
     * and the add button is hidden; updateManageMode copies it into the adapter.
     */
    private var manageMode = false
    /**
     * Shared by the add button and item clicks, so a quick click on one also blocks the other.
     */
    private var lastClickTime: Long = 0L
    /**
     * Default value, replaced by the "carId" argument in initView when one is supplied.
     */
    private var carId: String = AppSession.getSelectedPetId()
    /**
     * An empty value selects the car-id request path in loadVaccines.
     */
    private var petId: String = ""
    /**
     * One-based page being requested; it is changed before loadVaccines is called and rolled back
     * when a load-more fails.
     */
    private var pageIndex = 1

    /**
     * Handed to VaccineDialog; a reported save reloads the list from page 1 with the loading
     * indicator.
     */
    private val listener = ResultListener<VaccineBean> {
        onVaccineSaved(it)
    }

    /**
     * initView must run before reload because it reads the arguments that decide petId and carId
     * and creates the adapter that the results fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        reload()
    }

    /**
     * The loading indicator shown here is hidden in onVaccineListResult.
     */
    private fun reload() {
        showLoading()
        pageIndex = 1
        loadVaccines()
    }

    /**
     * Only accepted clicks move lastClickTime. Example: a click at 1000 ms is accepted; one at
     * 1300 ms is rejected (300 < 500); one at 1600 ms is accepted (600 ≥ 500).
     */
    private fun isRepeatClick(interval: Long = 500L): Boolean {
        val currentTime = System.currentTimeMillis()
        return if ((currentTime - lastClickTime) < interval) {
            true
        }else{
            lastClickTime=currentTime
            false
        }
    }

    private fun loadVaccines() {

        // A non-empty pet id is also stored as the session's selected pet before it is requested.
        if (petId.isNotEmpty()) {
            AppSession.setSelectedPetId(petId)
            viewModel.getVaccineListByPet(petId, pageIndex)
        } else {
            viewModel.getVaccineListByCar(carId, pageIndex)
        }
    }

    /**
     * Flags are changed in place on the adapter's beans, so a full notify is needed for the
     * checkboxes to redraw.
     */
    private fun setAllSelected(selected: Boolean) {
        adapter?.data?.forEach { it.isSelected = selected }
        adapter?.notifyDataSetChanged()
        updateDeleteButton()
    }

    private fun toggleManageMode() {
        manageMode = !manageMode
        updateManageMode()
    }

    /**
     * A null adapter counts as nothing selected, which leaves the button disabled and at half
     * alpha.
     */
    private fun updateDeleteButton() {
        val hasSelected = adapter?.data?.any { it.isSelected } == true
        binding.btnDelete.isEnabled = hasSelected
        binding.btnDelete.alpha = if (hasSelected) 1.0f else 0.5f
    }

    /**
     * A null adapter counts as empty, which shows the no-data view and hides the list.
     */
    private fun updateEmptyView() {
        val isEmpty = adapter?.data.isNullOrEmpty()
        binding.includeNoData.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rlCoupons.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Leaving manage mode clears every selection and the select-all state, so re-entering starts
     * with nothing chosen.
     */
    private fun updateManageMode() {
        binding.apply {
            if (manageMode) {
                viewNavigation.setRightTitle1(StringUtils.getString(R.string.e5))
                llManageActions.visibility = View.VISIBLE
                btnAdd.visibility = View.GONE
                updateDeleteButton()
            } else {
                viewNavigation.setRightTitle1(StringUtils.getString(R.string.j8))
                llManageActions.visibility = View.GONE
                btnAdd.visibility = View.VISIBLE
                setAllSelected(false)
                updateSelectAll(false)
            }
        }

        // Every row is rebound so that convert shows or hides its checkbox under the new flag.
        adapter?.let {
            it.manageMode = manageMode
            it.notifyItemRangeChanged(0, it.data.size)
        }
    }

    private fun updateSelectAll(allSelected: Boolean) {
        binding.tvSelectAll.isSelected = allSelected
    }

    private fun initView() = binding.apply {

        // Arguments override the defaults before the first load.
        arguments?.getString("carId")?.let {
            carId = it
        }
        arguments?.getString("petId")?.let {
            petId = it
        }

        viewNavigation.setOnNaviRight1Listener {
            toggleManageMode()
        }

        rlCoupons.layoutManager = LinearLayoutManager(context)

        // Created with manageMode still false, so checkboxes start hidden.
        adapter = VaccineAdapter(manageMode).apply {
            setOnItemChildClickListener(this@VaccineFragment)
            setOnItemClickListener(this@VaccineFragment)
        }
        adapter?.setEmptyView(R.layout.H4)
        rlCoupons.adapter = adapter
        // Pull-to-refresh reloads page 1 without the loading indicator.
        srlCoupons.setOnRefreshListener {
            refreshFirstPage()
        }

        srlCoupons.setOnLoadMoreListener {
            loadNextPage()
        }

        btnAdd.setOnClickListener(this@VaccineFragment)
        btnDelete.setOnClickListener(this@VaccineFragment)
        tvSelectAll.setOnClickListener(this@VaccineFragment)
    }

    private fun refreshFirstPage() {
        pageIndex = 1
        loadVaccines()
    }

    /**
     * The page is advanced before the request; onVaccineListResult steps it back if the request
     * fails.
     */
    private fun loadNextPage() {
        pageIndex++
        loadVaccines()
    }

    private fun onVaccineSaved(bean: VaccineBean) {
        reload()
    }

    /**
     * Receives the delete result. On success, toggleManageMode, called while in manage mode,
     * leaves it and clears selections, and page 1 is then reloaded.
     */
    private fun onAddResult(result: Result<Any?>) {
        hideLoading()
        if (result.isSuccess) {
            ToastUtils.showShort(StringUtils.getString(R.string.Q3))
            pageIndex = 1
            toggleManageMode()
            loadVaccines()
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    private fun onDeleteConfirmed(selected: List<VaccineBean>, dialog: Dialog, which: Int) {
        showLoading()
        // Beans with a null id are dropped, so fewer ids than selected rows can be sent; the
        // loading indicator is hidden in onAddResult.
        val ids = selected.mapNotNull { it.id }
        viewModel.deleteVaccines(ids)
    }

    private fun onVaccineListResult(result: Result<List<VaccineBean>>) {
        hideLoading()
        if (result.isSuccess) {
            val list = result.getOrNull()
            if (!list.isNullOrEmpty()) {
                // Page 1 replaces the adapter data and later pages append to it.
                if (pageIndex == 1) {
                    adapter?.setNewInstance(list.toMutableList())
                    binding.srlCoupons.finishRefresh()
                } else {
                    adapter?.addData(list)
                    binding.srlCoupons.finishLoadMore()
                }

                // A page shorter than 20 items is treated as the last one. Example: page 1 returns
                // 20, so load-more stays enabled; page 2 returns 7, so they are appended and no
                // more data is signalled.
                if (list.size < 20) {
                    binding.srlCoupons.finishLoadMoreWithNoMoreData()
                } else {
                    binding.srlCoupons.setNoMoreData(false)
                }
            } else {
                // An empty page clears the list only when it is page 1; on any page it ends
                // load-more, and pageIndex keeps its advanced value.
                if (pageIndex == 1) {
                    adapter?.setNewInstance(null)
                    binding.srlCoupons.finishRefresh()
                }
                binding.srlCoupons.finishLoadMoreWithNoMoreData()
            }
            updateEmptyView()
        } else {
            // A failed refresh leaves pageIndex at 1. A failed load-more steps it back, e.g. from
            // 3 to 2, so the next load-more requests page 3 again.
            if (pageIndex == 1) {
                binding.srlCoupons.finishRefresh(false)
            } else {
                binding.srlCoupons.finishLoadMore(false)
                if (pageIndex > 1) pageIndex--
            }
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            updateEmptyView()
        }
        // Recomputed after every result because the rows and their selection flags may have
        // changed.
        updateDeleteButton()
    }

    private fun showDeleteDialog() {
        // Selection is captured now and passed to onDeleteConfirmed, so later changes to the list
        // do not affect which ids are sent.
        val selected = adapter?.data?.filter { it.isSelected } ?: emptyList()
        if (selected.isEmpty()) {
            ToastUtils.showShort(StringUtils.getString(R.string.D9))
            return
        }
        MessageDialog(requireContext())
            .setDialogTitle(StringUtils.getString(R.string.M3))
            .setMessage("确定要删除选中的${selected.size}条记录吗？")
            .setNegativeButton(StringUtils.getString(R.string.S1))
            .setPositiveButton(StringUtils.getString(R.string.M3)) { d, which ->
                onDeleteConfirmed(selected, d, which)
            }
            .show()
    }

    /**
     * Bound to viewLifecycleOwner, so callbacks only arrive while the fragment's view exists.
     */
    private fun observeViewModel() {
        viewModel.vaccineListResult().observe(viewLifecycleOwner) {
            onVaccineListResult(it)
        }
        viewModel.deleteVaccineResult().observe(viewLifecycleOwner) {
            onAddResult(it)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.A -> {
                if (!manageMode && !isRepeatClick()) {
                    // The tag lookup keeps a second dialog from opening while one is already
                    // shown.
                    if (childFragmentManager.findFragmentByTag("VaccineDialog") == null) {
                        AnalyticsTracker.trackClick("profile_vaccination_reminder_add_data_click")
                        val dialog =
                            VaccineDialog.newInstance(null, listener)
                        dialog.show(childFragmentManager, "VaccineDialog")
                    }
                }
            }

            R.id.Q -> {
                showDeleteDialog()
            }

            R.id.Mk -> {
                // If every row is already selected this clears them all, otherwise it selects all.
                // An empty list counts as all selected, so it results in a deselect.
                val allSelected = adapter?.data?.all { it.isSelected } == true
                setAllSelected(!allSelected)
                updateSelectAll(!allSelected)
            }

        }
    }

    /**
     * The checkbox toggles its row whatever the mode, then re-derives the select-all state and the
     * delete button.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.v1 -> {
                val item = this@VaccineFragment.adapter?.getItem(position)
                item?.let {
                    it.isSelected = !it.isSelected
                    this@VaccineFragment.adapter?.notifyItemChanged(position)
                    val allSelected = this@VaccineFragment.adapter?.data?.all { it.isSelected } == true
                    updateSelectAll(allSelected)
                    updateDeleteButton()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions without an item are ignored.
        val item = this@VaccineFragment.adapter?.getItem(position) ?: return
        if (manageMode) {
            item.isSelected = !item.isSelected
            this@VaccineFragment.adapter?.notifyItemChanged(position)
            val allSelected = this@VaccineFragment.adapter?.data?.all { it.isSelected } == true
            updateSelectAll(allSelected)
            updateDeleteButton()
        } else {
            if (!isRepeatClick()) {
                if (childFragmentManager.findFragmentByTag("VaccineDialog") == null) {
                    AnalyticsTracker.trackClick("profile_vaccination_reminder_vaccination_details_click")
                    val dialog =
                        VaccineDialog.newInstance(item, listener)
                    dialog.show(childFragmentManager, "VaccineDialog")
                }
            }
        }
    }

    /**
     * manageMode is read on every bind, so after changing it the rows must be notified to redraw.
     */
    class VaccineAdapter(var manageMode: Boolean) :
        BaseQuickAdapter<VaccineBean, BaseViewHolder>(R.layout.f4, null) {

        init {
            addChildClickViewIds(R.id.v1)
        }

        override fun convert(holder: BaseViewHolder, item: VaccineBean) {
            holder.getView<CheckBox>(R.id.v1).apply {
                visibility = if (manageMode) View.VISIBLE else View.GONE
                isChecked = item.isSelected
            }
            // Dictionary names for the vaccine type and dose fall back to "-" when the lookup
            // returns null.
            val vaccines = DictionaryCache.getDictionaryName(3, item.type) ?: "-"
            // 疫苗名字
            holder.setText(R.id.Hm, "${StringUtils.getString(R.string.uj)} $vaccines")
            // 第几针
            val vaccinesDose = DictionaryCache.getDictionaryName(4, item.stitchesNumber) ?: "-"
            holder.setText(R.id.Ee, "${StringUtils.getString(R.string.sj)} $vaccinesDose")
            // Follows the device's 12 or 24 hour setting; update time is shown as a date only.
            val pattern =
               if (AppUtils.is24HourFormat()) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd hh:mm a"
                val time = item.time?.let {
                    DateUtils.utcToLocalWithPattern(it, pattern)
                } ?:"-"
            // 接种时间
            holder.setText(R.id.hm, "${StringUtils.getString(R.string.Ee)} $time")
            // 更新时间
            val updateTime = item.updateTime?.let {
                DateUtils.utcToLocalWithPattern(it, "yyyy/MM/dd")
            } ?: "-"
            holder.setText(R.id.bk, "${StringUtils.getString(R.string.he)} $updateTime")
            // Shown only when status equals 1.
            holder.getView<TextView>(R.id.tg).apply {
                visibility = if (item.status == 1) View.VISIBLE else View.GONE
            }
        }
    }

    companion object
}
