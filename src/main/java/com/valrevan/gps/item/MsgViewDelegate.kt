/*
 * Binds an AlarmSimpleItem to an alarm-message row. bindItem fills in the address, either from the
 * item or by having tvAddressContent resolve it from coordinates. It then sets the time, the type
 * icon and name, a new-message marker, the machine name, an optional battery bar, and a
 * type-specific status suffix with its own colour. The row's check box follows the global
 * AppSession.isSelectMode flag, and the item's isChoose flag is kept in step with it, so selection
 * state lives on the items rather than on the recycled holders.
 */
package com.valrevan.gps.item

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.databinding.ItemMsgBinding
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils

class MsgViewDelegate : BaseItemViewBinder<AlarmSimpleItem, MsgViewDelegate.ViewHolder>() {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemMsgBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindItem(holder: ViewHolder, item: AlarmSimpleItem) {
        super.bindClickListeners(holder, item)
        holder.binding.apply {
            // When StringUtils.isEmpty(address) holds, the address is resolved from the coordinates. A non-null
            // result is cached on the item so later binds can reuse it.
            if (StringUtils.isEmpty(item.value.address)) {
                tvAddressContent.setAddressPoint(
                    item.value.lat,
                    item.value.lon,
                    item.value.latC,
                    item.value.lonC,
                    106,
                    object : PosClient.OnGEOListener {
                        override fun onSuccess(address: String?) {
                            address?.let {
                                // Only the stored value changes here; a later bind of this item
                                // finds a non-empty address and takes the else branch, setting the
                                // text directly.
                                item.value.address = address
                            }
                        }

                        // A failed lookup leaves address empty, so the next bind of this item asks
                        // for the lookup again.
                        override fun onFail() {
                        }

                    }
                )
            } else {
                tvAddressContent.text = item.value.address
            }
            tvTime.text = DateUtils.formatFriendlyTime(
                Utils.getApp().applicationContext,
                item.value.alarmTime
            )
            ivIcon.setImageResource(AlertType.getIconId(Utils.getApp().applicationContext, item.value.alarmType))
            tvRemind.visibility = if (item.value.isNew) View.VISIBLE else View.GONE
            // For userType 5 the machine-name view is hidden and an empty name is used; the span
            // below still rebuilds the view's text in both cases.
            val machineName: String = if (item.value.userType == 5) {
                tvMachineName.visibility = View.GONE
                ""
            } else {
                tvMachineName.visibility = View.VISIBLE
                item.value.machineName
            }
            // The R.string.K5 label is appended uncoloured; setForegroundColor applies only to the
            // span appended just before it, so only the machine name gets R.color.l.
            SpanUtils.with(tvMachineName)
                .append(StringUtils.getString(R.string.K5))
                .append(machineName)
                .setForegroundColor(ColorUtils.getColor(R.color.l))
                .create()
            // Visibility is set on every bind, so a recycled holder that last showed a battery row
            // hides the bar for other types.
            viewBattery.isVisible = item.value.alarmType == 3
            if (item.value.alarmType == 3) {
                val remark = item.value.remark
                // For this type, remark carries the percentage as a string, and an empty remark
                // counts as 0.
                val progress = if (TextUtils.isEmpty(remark)) 0 else remark.toInt()
                // Battery bar width scales with the remaining percentage
                val length = SizeUtils.dp2px(13.0f) / 100.0 * progress
                val params = vBattery.layoutParams
                // For example, if 13dp is 39px and remark is "50", length is 39 / 100.0 × 50 =
                // 19.5, which truncates to a width of 19px.
                params.width = length.toInt()
                vBattery.layoutParams = params
                tvValue.text = item.value.remark + "%"
            }
            tvTypeName.text = AlertType.getName(Utils.getApp().applicationContext, item.value.alarmType)
            // Only types 5, 21, 40, 45 and 60 get a parenthesised suffix; every other type gets an
            // empty string, so no suffix from a recycled row survives.
            tvStatusContent.text = when (item.value.alarmType) {
                // Speed is passed through AppUtils.kmToMileString and labelled mph.
                5 -> {
                    "(" + AppUtils.kmToMileString(item.value.speed.toDouble()) + "mph)"
                }

                40 -> {
                    "(" + item.value.remark + ")"
                }

                // For these types remark is parsed as a duration number; a null or empty remark
                // gives no suffix at all.
                21, 60 -> {
                    val s = item.value.remark
                    if (s == null || s.isEmpty()) {
                        ""
                    } else {
                        "(" + DateUtils.formatDurationLocalized(Utils.getApp().applicationContext, s.toLong()) + ")"
                    }
                }

                45 -> {
                    "(" + item.value.remark + ")"
                }

                else -> ""
            }
            // The colour is set for every type, with white as the default, so a recycled row never
            // keeps another type's colour.
            tvStatusContent.setTextColor(
                when (item.value.alarmType) {
                    5, 21, 40 -> ColorUtils.getColor(R.color.X)
                    45 -> ColorUtils.getColor(R.color.b)
                    60 -> ColorUtils.getColor(R.color.j0)
                    else -> Color.WHITE
                }
            )
            // While select mode is on, the box mirrors isChoose. Once it is off, each row that
            // gets bound clears its item's isChoose, so choices are dropped as rows are redrawn.
            if (AppSession.isSelectMode) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = item.value.isChoose
            } else {
                item.value.isChoose = false
                checkBox.visibility = View.GONE
                checkBox.isChecked = false
            }
        }
    }

    class ViewHolder(val binding: ItemMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
