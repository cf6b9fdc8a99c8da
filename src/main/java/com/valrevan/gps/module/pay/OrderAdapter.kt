/*
 * Binds each order to an item row: name, creation time, a status label with color and optional
 * icon, the price, and for status 2 a pay button and a live countdown of the remaining payment
 * window. Row clicks and pay clicks go to callbacks that the host sets through the two setters.
 * The countdown view belongs to a recycled holder, so every bind either restarts it or cancels it.
 */
package com.valrevan.gps.module.pay

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.Order
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ItemOrderBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.toVisibility
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Defaults to an empty list so the host can create the adapter before any orders are loaded.
 */
class OrderAdapter(
    data: MutableList<Order> = ArrayList()
) : BaseQuickAdapter<Order, OrderAdapter.ViewHolder>(R.layout.item_order, data) {
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemOrderBinding = ItemOrderBinding.bind(view)
    }

    /**
     * Nullable, so clicks do nothing until the host registers a callback; passing null to a setter
     * detaches it again.
     */
    private var onItemClickListener: ((Order) -> Unit)? = null
    private var onPayClickListener: ((Order) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: Order) {
        val viewBinding = holder.itemBinding
        viewBinding.tvName.text = item.packageName
        viewBinding.tvPackMonth.text = DateUtils.utcToMdyHms(item.orderCreateTime)
        // Status 2 is the only case that shows the pay button, the wait label and the timer; every
        // other status stops any timer the holder kept from an earlier item.
        if (item.orderStatus == 2) {
            startCountDown(
                DateUtils.utcToMdyHms(item.orderCreateTime),
                item.prescription,
                viewBinding
            )
        } else {
            viewBinding.tvCountDown.cancel()
            viewBinding.tvCountDown.text = ""
        }
        viewBinding.btnPay.visibility = (item.orderStatus == 2).toVisibility()
        viewBinding.tvWait.visibility = (item.orderStatus == 2).toVisibility()
        viewBinding.tvPayOut.visibility = (item.orderStatus == 1).toVisibility()

        // For status 2 the status text is the amount with the currency symbol; other statuses use
        // the text lookup, or a dash when it returns null.
        viewBinding.tvStatus.text = if (item.orderStatus == 2)
            AppUtils.getCurrencySymbol() + "${item.amount}"
        else
            TextManger.orderStatusTextByResource(item.orderStatus) ?: "-"
        viewBinding.tvStatus.setTextColor(
            TextManger.orderStatusColor[item.orderStatus] ?: ColorUtils.getColor(R.color.order_status_default)
        )
        IconManger.orderStatusIcon[item.orderStatus]?.let {
            val drawableStart = ResourceUtils.getDrawable(it)
            viewBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                drawableStart,
                null,
                null,
                null
            )
        }

        val amount = item.amount
        // An empty amount leaves the price blank instead of showing a lone currency symbol.
        viewBinding.tvPrice.text = if (StringUtils.isEmpty(amount)) "" else AppUtils.getCurrencySymbol() + "$amount"
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
            // The analytics event is sent after the callback, whether or not a callback is set.
            AnalyticsTracker.trackClick("sidebar_my_order_click")
        }
        viewBinding.btnPay.setOnClickListener { onPayClickListener?.invoke(item) }
    }

    fun setOnItemClickListener(listener: ((Order) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnPayClickListener(listener: ((Order) -> Unit)?) {
        onPayClickListener = listener
    }


    /**
     * Parses the formatted creation time back into a Date and counts down whatever remains of
     * prescription, treated as seconds. For example, created 10:00:00 and now 10:05:30 gives diff
     * 330000 ms, or 330 s elapsed; with prescription 900, second is 570. The pattern must match
     * the output of utcToMdyHms.
     */
    private fun startCountDown(timeServer: String, prescription: Long, viewBinding: ItemOrderBinding) {
        val simple: DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            val beginDate = simple.parse(timeServer)
            val endDate = Date()
            val diff = endDate.time - beginDate.time
            val second = prescription - (diff / 1000)
            // The payment window is already over, so no timer is started and any timer left on
            // this recycled holder is stopped.
            if (second < 1L) {
                viewBinding.tvCountDown.cancel()
                viewBinding.tvCountDown.text = ""
                return
            }
            // On each tick the text is rebuilt as the countdown label plus the formatted remaining
            // time; clicking and completion text are turned off.
            viewBinding.tvCountDown.setNormalText("").setBeforeIndex(20)
                .setCountDownClickable(false).setIsShowComplete(false)
                .setShowFormatTime(true).setOnCountDownTickListener { l, showTime, textView ->
                    SpanUtils.with(textView)
                        .append(StringUtils.getString(R.string.order_pay_countdown)).append(" ")
                        .append(showTime).setFontSize(12, true).setVerticalAlign(3)
                        .create()
                }.setOnCountDownFinishListener {
                    // When the timer runs out while the row is shown, the row switches to the
                    // expired look without reloading any data.
                    viewBinding.tvCountDown.text = ""
                    viewBinding.btnPay.visibility = View.GONE
                    viewBinding.tvWait.visibility = View.GONE
                    viewBinding.tvStatus.text = StringUtils.getString(R.string.order_status_expired)
                    viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.order_status_default))
                }
            viewBinding.tvCountDown.startCountDown(second)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
