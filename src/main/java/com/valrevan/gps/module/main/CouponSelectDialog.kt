/*
 * Shows a bottom-anchored dialog that lists coupons fetched through an API view model, lets the
 * user toggle at most one of them, and hands the choice back through onCouponSelected.
 * onViewCreated builds the list, registers the LiveData observer and only then starts the fetch.
 * The inner adapter holds the current selection, which both the observer and item clicks write.
 * Confirm passes that selection, possibly null, to the callback and dismisses the dialog. An empty
 * or failed result shows the empty view and hides the confirm button.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.databinding.DialogCouponSelectBinding
import com.valrevan.gps.util.DateUtils

/**
 * 优惠券选择弹窗
 */
class CouponSelectDialog(
    private val selectedCoupon: CouponBean? = null,
    private val onCouponSelected: (CouponBean?) -> Unit = {}
) : BaseDialogFragment<DialogCouponSelectBinding>(
    DialogCouponSelectBinding::inflate
), OnItemClickListener {

    // Holds the last successful list. It starts empty and is replaced whole on each successful
    // emission.
    private var coupons: List<CouponBean> = mutableListOf()

    // Scoped to this fragment, so each dialog instance fetches with its own view model.
    private val viewModel by viewModels<BaseApiViewModel>()

    var adapter: CouponAdapter? = null

    override fun onDialogShown() {
        // 设置弹窗底部对齐
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed height of 459dp converted to pixels for the current screen density.
            params.height = SizeUtils.dp2px(459f)
            window.attributes = params
            window.setWindowAnimations(R.style.e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeCoupons()
        loadCoupons()
    }

    private fun initView() {
        viewBinding.apply {
            adapter = CouponAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter?.setOnItemClickListener(this@CouponSelectDialog)

            ivCancel.setOnClickListener { onCancelClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun loadCoupons() {
        showLoading2()
        viewModel.fetchCouponList()
    }

    private fun observeCoupons() {
        // Tied to viewLifecycleOwner, so emissions stop reaching this block once the dialog's view
        // is destroyed. The loading indicator is hidden before either branch runs.
        viewModel.couponListLiveData.observe(viewLifecycleOwner) { coupons ->
            hideLoading()
            if (coupons.isSuccess) {
                coupons.getOrNull()?.let {
                    this.coupons = it
                    if(it.isEmpty()) {
                        adapter?.setEmptyView(R.layout.G4)
                        viewBinding.btnConfirm.isVisible = false
                    } else {
                        // 更新列表
                        adapter?.setNewInstance(this.coupons.toMutableList())
                        // 根据传入的优惠券对象找到对应的位置
                        val selectedIndex = selectedCoupon?.let { selected ->
                            this.coupons.indexOfFirst { it.couponId == selected.couponId }
                        } ?: -1
                        // 如果找到对应项，更新选中状态
                        if (selectedIndex >= 0) {
                            // selectedIndex comes from matching couponId, not object identity. For
                            // example, if the passed coupon's id equals that of the third list
                            // entry, the index is 2 and the row is restored as selected. A passed
                            // coupon missing from the list gives -1 and leaves nothing selected.
                            adapter?.selectedCoupon = selectedCoupon
                            adapter?.notifyItemChanged(selectedIndex)
                        }
                        // Redraws every row after the single-row notify, so all rows reflect the
                        // new list and selection.
                        adapter?.notifyDataSetChanged()
                    }
                }
            } else {
                // The failure path also clears any selection, so confirm could only report null.
                adapter?.setEmptyView(R.layout.G4)
                viewBinding.btnConfirm.isVisible = false
                adapter?.selectedCoupon = null
                adapter?.notifyItemChanged(0)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Yields null if the item is not a CouponBean.
        val coupon = adapter.getItem(position) as? CouponBean
        // 切换选中状态
        this.adapter?.let { adapterInstance ->
            val currentSelectedId = adapterInstance.selectedCoupon?.couponId
            // Toggles the selection. With coupon 5 selected, tapping coupon 5 clears it, while
            // tapping coupon 7 makes coupon 7 the selection.
            adapterInstance.selectedCoupon = if (currentSelectedId == coupon?.couponId) null else coupon
        }
        // A full redraw is needed because the previously selected row must lose its highlight as
        // well.
        this.adapter?.notifyDataSetChanged()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Null means no coupon was chosen, and the callback still receives it.
        val selected = this.adapter?.selectedCoupon
        onCouponSelected(selected)
        dismissAllowingStateLoss()
    }

    /**
     * 优惠券适配器
     */
    inner class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.j3) {

        /**
         * Rows compare against this by couponId.
         */
        var selectedCoupon: CouponBean? = null

        override fun convert(holder: BaseViewHolder, item: CouponBean) {
            holder.setText(R.id.tf, item?.name)
            // A missing validity time is formatted from an empty string.
            holder.setText(
                R.id.rf,
                StringUtils.getString(R.string.wb, DateUtils.formatDottedDateTime(item?.validityTime ?: ""))
            )

            // 更新选中状态
            val isSelected = item?.let { coupon ->
                selectedCoupon?.couponId == coupon.couponId
            } ?: (selectedCoupon == null)
            // The flag is true when the ids match. For a null item it is true only when nothing is
            // selected.
            holder.getView<View>(R.id.S6).isSelected = isSelected
        }
    }

}
