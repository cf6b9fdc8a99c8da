/*
 * Shows a paginated pull-to-refresh list of orders with status 3 or 6, and opens an order's detail
 * when a row is tapped. When the view is created, it sets up the list and refresh layout,
 * subscribes to the OrderViewModel's LiveData, and then starts the first refresh. The status
 * filter is set in initView before that refresh, so the first request already uses it. Refresh
 * results replace the adapter rows or switch to the empty state. Load-more results add rows and
 * tell the refresh layout whether paging continues.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Order
import com.valrevan.gps.databinding.FragmentOrderListBinding
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.widget.RefreshFooterView
import com.valrevan.gps.widget.RefreshHeaderView

class OrderCancelFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate) {

    /**
     * viewModels() scopes this view model to the fragment, so the status filter and paging state
     * live as long as the fragment does.
     */
    private val viewModel: OrderViewModel by viewModels()
    /**
     * Created in initView, which runs before observeViewModel, so the observers and showEmpty
     * always find it initialised.
     */
    private lateinit var adapter: OrderAdapter

    private fun refreshData() {
        viewModel.refresh()
    }

    private fun initView() {
        // Order statuses listed in this tab
        viewModel.setOrderStatus(listOf(3, 6))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderAdapter()
        adapter.setOnItemClickListener(::onItemClick)
        viewBinding.recyclerView.adapter = adapter

        viewBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(RefreshFooterView(requireContext()))
        // Pull-down calls refresh and pull-up calls loadMore; each reply comes back through the
        // LiveData observed in observeViewModel.
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
    }

    private fun onItemClick(order: Order) {
        DeviceFunctionDispatcher.openOrderDetail(order.outTradeNo)
    }

    private fun showList() {
        viewBinding.includeEmpty.root.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        viewModel.refreshResult.observe(viewLifecycleOwner) { result ->
            viewBinding.refreshLayout.finishRefresh()
            // On failure the list stays visible with any rows it already held, and the exception
            // message, or a fixed fallback text, is shown as a toast.
            if (result.isFailure) {
                showList()
                ToastUtils.showLong(result.exceptionOrNull()?.message ?: "加载失败")
            } else {
                // A null success value is handled the same way as an empty list.
                result.getOrNull()?.let { data ->
                    if (data.isEmpty()) {
                        showEmpty()
                    } else {
                        showList()
                        adapter.setList(data)
                    }
                } ?: showEmpty()
            }
        }
        viewModel.loadMoreResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                // Passing false marks this load as failed and leaves the current rows unchanged.
                viewBinding.refreshLayout.finishLoadMore(false)
                ToastUtils.showLong(result.exceptionOrNull()?.message ?: "加载失败")
            } else {
                // An empty or null page puts the footer into its no-more-data state instead of
                // adding rows.
                result.getOrNull()?.let { data ->
                    if (data.isEmpty()) {
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.addData(data)
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                } ?: viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            if (!hasMore) {
                viewBinding.refreshLayout.setNoMoreData(true)
            }
        }
    }

    private fun showEmpty() {
        viewBinding.recyclerView.visibility = View.GONE
        // Hides the recycler and sets an empty layout on the adapter; showList makes the recycler
        // visible again.
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        refreshData()
    }
}
