/*
 * Binds an OrderEmptyItem to an order row showing the package name, creation time, status or
 * price, and a pay button. Orders with orderStatus 2 show the pay button and the price in the
 * status slot, and they start a countdown on tvCountDown through startCountDown. All other
 * statuses cancel any timer the recycled holder still carries. When the countdown finishes, its
 * listener rewrites the same binding to hide the pay button and change the status text and colour.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ItemOrderBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.toVisibility
import com.valrevan.gps.widget.CountDownTextView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class OrderViewDelegate : BaseItemViewBinder<OrderEmptyItem, OrderViewDelegate.ViewHolder>() {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemOrderBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindItem(holder: ViewHolder, item: OrderEmptyItem) {
        super.bindClickListeners(holder, item)
        holder.binding.apply {
            tvName.text = item.value!!.packageName
            // orderCreateTime is formatted here for display and again below as the string that
            // startCountDown parses back into a date.
            tvPackMonth.text = DateUtils.utcToMdyHms(item.value!!.orderCreateTime)
            if (item.value!!.orderStatus == 2) {
                // startCountDown parses this string with the pattern MM/dd/yyyy HH:mm:ss, so it
                // must come out in that layout; otherwise the parse fails and no countdown is
                // started.
                val time = DateUtils.utcToMdyHms(item.value!!.orderCreateTime)
                startCountDown(time, item.value!!.prescription, holder.binding)
            } else {
                // Holders are reused, so a timer started for an earlier order on this holder is
                // cancelled and its text cleared.
                holder.binding.tvCountDown.cancel()
                holder.binding.tvCountDown.text = ""
            }
            holder.binding.btnPay.visibility = (item.value!!.orderStatus == 2).toVisibility()
            holder.binding.tvStatus.text = if (item.value!!.orderStatus == 2) {
                "$" + item.value!!.actualPayPrice
            } else {
                // Statuses with no text resource fall back to "-", and statuses missing from
                // orderStatusColor fall back to R.color.e.
                TextManger.orderStatusTextByResource(item.value!!.orderStatus) ?: "-"
            }
            holder.binding.tvStatus.setTextColor(
                TextManger.orderStatusColor[item.value!!.orderStatus] ?: ColorUtils.getColor(R.color.e)
            )
            // An empty price leaves tvPrice blank rather than showing a lone "$".
            if (!StringUtils.isEmpty(item.value!!.actualPayPrice)) {
                holder.binding.tvPrice.text = "$" + item.value!!.actualPayPrice
            } else {
                holder.binding.tvPrice.text = ""
            }
            // The pay button's click is passed on through dispatchClickWithExtra with the
            // R.string.xh string as extra; nothing is handled here.
            holder.binding.btnPay.setOnClickListener {
                dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.xh))
            }
        }

    }

    /**
     * Remaining seconds are prescription minus the whole seconds since the order time, so
     * prescription is counted in seconds. For example, prescription 900 with an order placed 300.4
     * s ago gives 900 − 300 = 600, and a 600-second countdown starts.
     */
    fun startCountDown(timeServer: String, prescription: Long, viewBinding: ItemOrderBinding) {
        // SimpleDateFormat without an explicit zone uses the device's default time zone, so
        // timeServer is read as local time.
        val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            val date = dateFormat.parse(timeServer)
            // Seconds left of the payment window
            val diffInSeconds =
                prescription - (Date().time - date.time) / 1000
            // No countdown is started once the window has run out, and any timer left on this
            // recycled holder is stopped.
            if (diffInSeconds < 1) {
                viewBinding.tvCountDown.cancel()
                viewBinding.tvCountDown.text = ""
                return
            }
            // On each tick the text is rebuilt as the R.string.Zi label, a space, and the
            // formatted remaining time at 16sp.
            viewBinding.tvCountDown
                .setNormalText("")
                .setBeforeIndex(20)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(true)
                .setOnCountDownTickListener { seconds: Long, text: String, view: CountDownTextView ->
                    SpanUtils.with(view)
                        .append(StringUtils.getString(R.string.Zi))
                        .append(" ")
                        .append(text)
                        .setFontSize(16, true)
                        .setVerticalAlign(3)
                        .create()
                }
                .setOnCountDownFinishListener {
                    // When time runs out the row drops its unpaid look: no countdown text, no pay
                    // button, and the R.string.W1 status in R.color.H.
                    viewBinding.tvCountDown.text = ""
                    viewBinding.btnPay.visibility = View.GONE
                    viewBinding.tvStatus.text = StringUtils.getString(R.string.W1)
                    viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.H))
                }
            viewBinding.tvCountDown.startCountDown(diffInSeconds)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
