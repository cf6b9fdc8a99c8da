/*
 * Shows a pull-to-refresh list of accounts loaded with viewModel.queryAccountList(2), with an
 * empty-state view and a tip header that appears only while the list has items. onViewCreated runs
 * initView, which sets up the list and fires the first query, and then observeViewModel attaches
 * the observers. LiveData delivers its latest value once observed, so that first result still
 * reaches the list observer. Each row can open DeviceShareManageDialog, or ask for confirmation
 * and then call deleteAccount. A successful delete triggers the same list query again, so the list
 * redraws through the one list observer.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.databinding.FragmentTutelageListBinding
import com.valrevan.gps.databinding.HeaderAccountBinding
import com.valrevan.gps.databinding.LayoutNoDataBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.MyItemDecoration
import com.squareup.picasso.Picasso

@StabilityInferred(parameters = 0)
class TutelageFragment :
    BaseFragment<FragmentTutelageListBinding>(FragmentTutelageListBinding::inflate),
    OnItemChildClickListener {
    /**
     * Scoped to this fragment by viewModels(); the list and delete flows both send requests and
     * observe results through this one instance.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    //适配器
    private var adapter: MyAdapter? = null

    private fun initView() {
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        viewBinding.refreshLayout.setEnableRefresh(true)
        // A pull re-sends the same query; the list observer stops the refresh spinner whether the
        // result succeeds or fails.
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.queryAccountList(
                2
            )
        }

        adapter = MyAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(MyItemDecoration(0, 0, 0, 10))

        val noDataBinding = LayoutNoDataBinding.inflate(LayoutInflater.from(context))
        noDataBinding.ivNoData.setImageResource(R.drawable.ic_no_data)
        noDataBinding.tvNoData.text = getString(R.string.no_data)
        adapter?.setEmptyView(noDataBinding.root)
        adapter?.setOnItemChildClickListener(this)

        // The loading indicator stays up until the list observer calls hideLoading on the result.
        showLoading()
        viewModel.queryAccountList(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Called after every successful non-empty load; the headerLayoutCount check keeps refreshes
     * from stacking a second tip header, though the binding is still inflated each time.
     */
    private fun addHeader() {
        val sonBinding = HeaderAccountBinding.inflate(LayoutInflater.from(context))
        sonBinding.tvInfo.text = getString(R.string.tutelage_header_tip)

        adapter?.let {
            if (it.headerLayoutCount == 0) {
                it.addHeaderView(sonBinding.root)
            }
        }
    }

    private fun removeHeader() {
        if (adapter?.hasHeaderLayout() == true) {
            adapter?.removeAllHeaderView()
        }
    }

    private fun observeViewModel() {
        viewModel.getAccountListLiveData().observe(viewLifecycleOwner) { result ->
            viewBinding.refreshLayout.finishRefresh()
            hideLoading()
            // A null or empty list leads to removeHeader, so only the empty view shows; on failure
            // setNewInstance is skipped, so rows already shown stay in place.
            if (result.isSuccess) {
                val list = result.getOrNull()
                adapter?.setNewInstance(list)
                if (CollectionUtils.isNotEmpty(list)) addHeader() else removeHeader()
            } else {
                removeHeader()
                result.exceptionOrNull()?.message?.let { AppUtils.showWarningToast(it) }
            }
        }

        // This observer does not finish the refresh layout; on success the re-query's result hides
        // loading again and rebuilds the list.
        viewModel.getDeleteAccountLiveData().observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result.isSuccess) {
                viewModel.queryAccountList(2) //删除成功需要刷新页面
            } else {
                result.exceptionOrNull()?.message?.let { AppUtils.showWarningToast(it) }
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class MyAdapter : BaseQuickAdapter<AccountData, BaseViewHolder>(R.layout.item_tutelage_account) {
        init {
            addChildClickViewIds(R.id.tv_share_manage, R.id.tv_delete)
        }

        override fun convert(holder: BaseViewHolder, item: AccountData) {
            holder.setText(R.id.tv_name, item.userName)
            val iv = holder.getView<ImageView>(R.id.iv_avatar)
            // StringUtils.isEmpty treats null and "" alike, so either one sets the default
            // drawable directly; otherwise Picasso shows that drawable as a placeholder while
            // loading.
            if (!StringUtils.isEmpty(item.imgUrl)) {
                Picasso.with(MyApplication.instance).load(item.imgUrl)
                    .placeholder(R.drawable.png_person_default).into(iv)
            } else {
                iv.setImageResource(R.drawable.png_person_default)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexed by the position the adapter reports; data, userId and userName are passed on as
        // possibly null.
        val data = this.adapter?.data?.get(position)
        when (view.id) {
            R.id.tv_share_manage -> {
                DeviceShareManageDialog(
                    2,
                    data?.userId
                ).showNow(requireActivity().supportFragmentManager, "DeviceShareManageDialog")
            }

            R.id.tv_delete -> {
                // Deletion happens only on the positive button; loading is then shown until the
                // delete observer hides it.
                MessageDialog(requireContext()).setDialogTitle(getString(R.string.delete_tutelage_title))
                    .setMessage(
                        getString(
                            R.string.delete_tutelage_message,
                            data?.userName
                        )
                    ).setNegativeButton(getString(R.string.cancel))
                    .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                        showLoading()
                        viewModel.deleteAccount(2, data?.userId)
                    }.show()
            }
        }
    }
}
