/*
 * Lists the user's subscriptions and lets one be cancelled. onCreate builds the list, registers
 * the observers, then queries with a progress indicator. The list result either replaces the
 * adapter's contents or toasts the error message. Tapping a row's child view opens a popup with
 * that subscription's package content; confirming it sends a cancellation for the remembered
 * subscription. A successful cancellation shows a toast and queries the list again, and that
 * result returns through the same list observer.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.SubscribeData
import com.valrevan.gps.databinding.ActivitySubscriptionListBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.MyItemDecoration
import com.valrevan.gps.widget.zxing.pop.ServiceContentPopup

class SubscriptionListActivity :
    BaseActivity<ActivitySubscriptionListBinding>(ActivitySubscriptionListBinding::inflate),
    OnItemChildClickListener {

    private val viewModel by viewModels<BaseApiViewModel>()
    private var adapter: MyAdapter? = null

    private var popupView: BasePopupView? = null
    /**
     * Set when the popup opens and read on confirm; nothing clears it, so it holds the most
     * recently tapped row.
     */
    private var chosenSubscription: SubscribeData? = null

    private fun showServiceContent(subscribeData: SubscribeData) {
        chosenSubscription = subscribeData
        popupView = XPopup.Builder(this)
            .c(false)
            .b(true)
            .a(
                ServiceContentPopup(
                    this,
                    subscribeData.packContent,
                    { onServiceConfirm(it) })
            )
        popupView?.show()
    }

    private fun onServiceConfirm(view: View) {
        // The progress shown here is hidden by handleRenewResult, whichever way the cancellation
        // ends.
        popupView?.dismiss()
        showProgress()
        // The popup's cancel, confirmed: the subscription is cancelled (its answer arrives through
        // U0). The pay type goes back to its number (WebActivity's 3 Stripe, 5 PayPal).
        chosenSubscription?.let { viewModel.cancelSubscription(if (it.payType == "PayPal") 5 else 3, it.subscribeId) }
    }

    private fun initObserve() {
        viewModel.subscribeListResult().observe(this) { bindSubscriptionList(it) }
        viewModel.cancelSubscriptionResult().observe(this) { handleRenewResult(it) }
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.addItemDecoration(
            MyItemDecoration(
                0, 12, 0, 0
            )
        )
        adapter = MyAdapter()
        viewBinding.recyclerView.adapter = adapter
        // The adapter shows this layout whenever its list is empty, including after a successful
        // query that returns no items.
        adapter?.setEmptyView(R.layout.H4)
        adapter?.setOnItemChildClickListener(this)
    }

    private fun loadSubscriptions() {
        showProgress()
        viewModel.querySubscribeList()
    }

    /**
     * Progress is hidden first so both branches end it; a failure without a message keeps the old
     * list and shows nothing.
     */
    private fun bindSubscriptionList(result: Result<List<SubscribeData>>) {
        hideProgress()
        if (result.isSuccess) {
            result.getOrNull()?.let { list ->
                adapter?.setNewInstance(list.toMutableList())
            }
        } else {
            result.exceptionOrNull()?.message?.let { message ->
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0)
                    .show(message)
            }
        }
    }

    private fun handleRenewResult(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            AppUtils.showCustomToast(StringUtils.getString(R.string.W1))
            // Re-queries directly rather than through loadSubscriptions, so no progress indicator
            // appears during this refresh.
            viewModel.querySubscribeList()
        } else {
            result.exceptionOrNull()?.message?.let { message ->
                ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0)
                    .show(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        loadSubscriptions()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The only adapter given this listener is MyAdapter, whose items are SubscribeData, so the
        // cast holds.
        val data = adapter.getItem(position) as SubscribeData
        showServiceContent(data)
    }

    class MyAdapter :
        BaseQuickAdapter<SubscribeData, BaseViewHolder>(R.layout.a3, null) {

        init {
            // Registers the row view that fires onItemChildClick; taps elsewhere in a row are not
            // delivered to the activity.
            addChildClickViewIds(R.id.Wb)
        }

        override fun convert(holder: BaseViewHolder, item: SubscribeData) {
            holder.setText(R.id.fj, item.packName)
            holder.setText(R.id.Rf, item.equipmentName)
            holder.setText(R.id.Df, DateUtils.utcDateOnlyToLocal(item.nextSubscriptionTime))
            holder.setText(R.id.ij, item.payType)
            // A leading dollar sign, the price and the renew type are joined with no separator, so
            // a price of 9.99 shows as $9.99 followed directly by the renew type text.
            holder.setText(R.id.Qj, "$" + item.subscriptionPrice + item.renewType)
            holder.setText(R.id.mj, item.deductionFailed)
        }
    }
}
