/*
 * Shows one pet's photo albums in a two-column grid, with paging, pinning and deleting. Each list
 * request goes through PetAlbumViewModel, and its results come back through three observers set up
 * in initObserve. The albums observer uses viewModel.currentPage to decide whether to append a
 * page or replace the list. Manage mode switches the adapter into selection, swaps the upload
 * button for the delete bar, and keeps the select-all checkbox in step with the adapter. Delete
 * and pin results toast a message and, on success, reload the list.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.PetAlbumAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.databinding.ActivityPetAlbumBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.widget.GridSpacingItemDecoration

class PetAlbumActivity : BaseActivity<ActivityPetAlbumBinding>(ActivityPetAlbumBinding::inflate) {

    val viewModel: PetAlbumViewModel by viewModels()
    private lateinit var adapter: PetAlbumAdapter
    private var manageMode = false
    private var setTopValue = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty "petId" extra falls back to AppSession.defaultPetId(), so
        // selectedAlbumId is only empty if that default is.
        viewModel.selectedAlbumId = intent.getStringExtra("petId").orEmpty().ifEmpty { AppSession.defaultPetId() }
        setupRecyclerView()
        bindListeners()
        initObserve()
    }

    /**
     * Reloads on every resume, so a post made in UploadPostActivity shows up on return.
     */
    override fun onResume() {
        super.onResume()
        showProgress()
        viewModel.loadMore()
    }

    fun setupRecyclerView() {
        adapter = PetAlbumAdapter()
        viewBinding.rvAlbum.layoutManager = GridLayoutManager(this, 2)
        viewBinding.rvAlbum.adapter = adapter
        viewBinding.rvAlbum.addItemDecoration(
            GridSpacingItemDecoration(2, 12, false)
        )
    }

    private fun bindListeners() {
        viewBinding.nvTitle.setOnNaviRight1Listener {
            toggleManageMode()
        }
        // Pull-to-refresh calls loadMore and the load-more gesture calls refresh. The observer
        // picks append or replace from currentPage alone, not from which gesture fired.
        viewBinding.srlAlbum.setOnRefreshListener { viewModel.loadMore() }
        viewBinding.srlAlbum.setOnLoadMoreListener { viewModel.refresh() }
        adapter.onPinListener = { item -> pinAlbum(item) }
        adapter.onDeleteListener = { item -> deleteItem(item) }
        adapter.onSelectionChangedListener = { syncSelectAll() }
        viewBinding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            adapter.selectAll(isChecked)
        }
        viewBinding.tvDeleteSelected.setOnClickListener { deleteSelected() }
        viewBinding.tvUpload.setOnClickListener {
            com.blankj.utilcode.util.ActivityUtils.startActivity(UploadPostActivity::class.java)
        }
    }

    private fun toggleManageMode() {
        manageMode = !manageMode
        if (manageMode) {
            AnalyticsTracker.trackClick("petAlbum_albumDetail_manage_click")
            enterManageMode()
        } else {
            exitManageMode()
        }
    }

    fun enterManageMode() {
        viewBinding.nvTitle.setRightTitle1(getString(R.string.e5))
        adapter.selectionMode = true
        viewBinding.tvUpload.isVisible = false
        viewBinding.llManageButtons.isVisible = true
        // Setting the box to false runs its listener if it was checked, which calls
        // selectAll(false) and clears any earlier selection.
        viewBinding.cbSelectAll.isChecked = false
    }

    fun exitManageMode() {
        viewBinding.nvTitle.setRightTitle1(getString(R.string.j8))
        adapter.selectionMode = false
        viewBinding.tvUpload.isVisible = true
        viewBinding.llManageButtons.isVisible = false
    }

    /**
     * Mirrors the adapter's selection onto the checkbox after a single item is toggled.
     */
    private fun syncSelectAll() {
        val allSelected = adapter.isAllSelected()
        if (viewBinding.cbSelectAll.isChecked != allSelected) {
            // The listener is detached first; otherwise setting isChecked would call selectAll and
            // overwrite the per-item choice. For example, unchecking one of five items would
            // deselect all five.
            viewBinding.cbSelectAll.setOnCheckedChangeListener(null)
            viewBinding.cbSelectAll.isChecked = allSelected
            viewBinding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
                adapter.selectAll(isChecked)
            }
        }
    }

    private fun pinAlbum(item: PetAlbumItem) {
        // Holds the state the item will have after the toggle, so the pin observer can pick its
        // toast. For example, isSetTop 1 gives setTopValue 0 and then the R.string.bj message.
        setTopValue = if (item.isSetTop == 1) 0 else 1
        AnalyticsTracker.trackClick("petAlbum_longPress_pin_click")
        // Passes the item's current flag, with null read as 0, and a null id as an empty string.
        viewModel.pinAlbum(item.photoAlbumId.orEmpty(), item.isSetTop ?: 0)
    }

    private fun deleteItem(item: PetAlbumItem) {
        AnalyticsTracker.trackClick("petAlbum_longPress_delete_click")
        showDeleteConfirm(listOf(item.photoAlbumId.orEmpty()))
    }

    private fun deleteSelected() {
        AnalyticsTracker.trackClick("petAlbum_albumDetail_delete_click")
        // Items without an id are dropped, so selecting only such items counts as nothing selected
        // and shows the toast.
        val selectedIds = adapter.getSelectedItems().mapNotNull { it.photoAlbumId }
        if (selectedIds.isNotEmpty()) {
            showDeleteConfirm(selectedIds)
        } else {
            ToastUtils.showShort(R.string.C9)
        }
    }

    fun showDeleteConfirm(selectedIds: List<String>) {
        DialogTips()
            .setMessage(StringUtils.getString(R.string.Qh))
            .setConfirmText(StringUtils.getString(R.string.T2))
            .setCancelText(StringUtils.getString(R.string.S1))
            .setConfirmListener { _, _ -> confirmDelete(selectedIds) }
            .setCancelListener(null)
            .show(supportFragmentManager, "DeleteConfirmDialog")
    }

    private fun confirmDelete(selectedIds: List<String>) {
        showProgress()
        viewModel.deleteAlbums(selectedIds)
    }

    private fun initObserve() {
        // hideProgress runs before the branch, so the spinner from onResume or confirmDelete
        // clears on success and failure alike.
        viewModel.albums.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                val list = result.getOrNull() ?: emptyList()
                if (viewModel.currentPage > 0) {
                    // On a later page, an empty result marks the end of the data and adds nothing.
                    if (list.isEmpty()) {
                        viewBinding.srlAlbum.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.addItems(list)
                        viewBinding.srlAlbum.finishLoadMore()
                    }
                } else {
                    adapter.setNewData(list)
                    viewBinding.srlAlbum.finishRefresh()
                }
                // The empty view depends on the adapter's whole list, not this page. A failed or
                // empty later page keeps existing items visible.
                val empty = adapter.getItems().isEmpty()
                viewBinding.includeNoData.tvNoData.text = StringUtils.getString(R.string.y9)
                viewBinding.includeNoData.root.isVisible = empty
                viewBinding.srlAlbum.isVisible = !empty
            } else {
                if (viewModel.currentPage > 0) {
                    viewBinding.srlAlbum.finishLoadMore(false)
                } else {
                    viewBinding.srlAlbum.finishRefresh(false)
                }
                // Failures without a message show no toast.
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }

        // 钉选
        viewModel.pinResult.observe(this) { result ->
            result.onSuccess {
                // No hideProgress here, because pinAlbum never shows progress.
                ToastUtils.showShort(if (setTopValue == 1) R.string.Uc else R.string.bj)
                viewModel.loadMore()
            }
            result.onFailure { t -> t.message?.let { ToastUtils.showShort(it) } }
        }

        // 删除
        viewModel.deleteResult.observe(this) { result ->
            hideProgress()
            result.onSuccess {
                ToastUtils.showShort(R.string.Q3)
                // The list is reloaded after deletion so removed albums leave the grid.
                if (manageMode) exitManageMode()
                viewModel.loadMore()
            }
            result.onFailure { t -> t.message?.let { ToastUtils.showShort(it) } }
        }
    }
}
