/*
 * Shows a paged, pull-to-refresh list of orders with status 1, and opens an order's detail when an
 * item is tapped. On view creation it sets the status filter, wires the RecyclerView and refresh
 * layout, attaches observers, and then asks for the first page. Pull and load-more gestures call
 * the view model. The view model's refreshResult, loadMoreResult and hasMore then drive list
 * replacement, appending, the empty placeholder and the no-more-data footer.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Order
import com.valrevan.gps.databinding.FragmentOrderListBinding
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.widget.RefreshFooterView
import com.valrevan.gps.widget.RefreshHeaderView

class OrderFinishFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment, so the filter and page counter live as
     * long as the fragment does.
     */
    private val viewModel: OrderViewModel by viewModels()

    private lateinit var adapter: OrderAdapter

    private fun reload() {
        viewModel.refresh()
    }

    private fun initView() {
        // Replaces the view model's default filter and resets its page counter; no request is sent
        // until reload runs at the end of onViewCreated.
        viewModel.setOrderStatus(listOf(1))

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderAdapter()
        // A tap passes the Order to copyTradeNo, which opens the detail screen by its outTradeNo.
        adapter.setOnItemClickListener(::copyTradeNo)
        viewBinding.recyclerView.adapter = adapter

        viewBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(RefreshFooterView(requireContext()))
        viewBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        viewBinding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
    }

    private fun onRefresh(layout: RefreshLayout) {
        viewModel.refresh()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        viewModel.loadMore()
    }

    private fun onRefreshResult(result: Result<List<Order>>) {
        viewBinding.refreshLayout.finishRefresh()
        // On failure the list is shown with whatever it already held, and a toast appears only
        // when the exception carries a message.
        if (result.isFailure) {
            showList()
            result.exceptionOrNull()?.message?.also {
                ToastUtils.showLong(it)
            }
        } else {
            val orderList = result.getOrNull()
            if (orderList != null) {
                // An empty or null page shows the placeholder, while a non-empty page replaces the
                // adapter contents entirely.
                if (orderList.isEmpty()) {
                    showEmpty()
                } else {
                    showList()
                    adapter.setList(orderList)
                }
            } else {
                showEmpty()
            }
        }
    }

    private fun onLoadMoreResult(result: Result<List<Order>>) {
        if (result.isFailure) {
            viewBinding.refreshLayout.finishLoadMore(false)
            result.exceptionOrNull()?.message?.also {
                ToastUtils.showLong(it)
            } ?: ToastUtils.showLong("加载失败")
        } else {
            val orderList = result.getOrNull()
            if (orderList != null) {
                // An empty page ends loading with the no-more-data state, and a non-empty page is
                // appended. layout holds whichever RefreshLayout the finish call returned; if that
                // is null, no-more-data is set again.
                val layout = if (orderList.isEmpty()) {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addData(orderList)
                    viewBinding.refreshLayout.finishLoadMore()
                }
                if (layout == null) {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun onHasMoreChanged(hasMore: Boolean) {
        // Only false acts here; true leaves the footer state unchanged.
        if (!hasMore) {
            viewBinding.refreshLayout.setNoMoreData(true)
        }
    }

    private fun observeViewModel() {
        viewModel.refreshResult.observe(viewLifecycleOwner, ::onRefreshResult)
        viewModel.loadMoreResult.observe(viewLifecycleOwner, ::onLoadMoreResult)
        viewModel.hasMore.observe(viewLifecycleOwner, ::onHasMoreChanged)
    }

    private fun copyTradeNo(order: Order) {
        DeviceFunctionDispatcher.openOrderDetail(order.outTradeNo)
    }

    private fun showList() {
        viewBinding.includeEmpty.root.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        viewBinding.includeEmpty.root.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        reload()
    }
}
