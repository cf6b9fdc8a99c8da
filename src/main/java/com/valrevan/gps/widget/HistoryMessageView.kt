/*
 * Builds a map info view for one History record, which can only be created in code, with a context
 * and the record. The record's name selects the look. "-1" and "-2" show a colour-coded title, a
 * single local time and the address. Any other name, including null, shows a stay-point title with
 * the name, the stay duration, start and end times, and the address. Every branch sets bottom
 * padding to a drawable's pixel height plus 5dp, and null fields fall back to "" or 0L.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.databinding.LayoutStayPointBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils

class HistoryMessageView @JvmOverloads constructor(context: Context, history: History) :
    ConstraintLayout(context, null) {
    private val viewBinding =
        LayoutStayPointBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only the exact strings "-1" and "-2" get special handling.
        when (history.name) {
            "-1" -> {
                // With default options the whole bitmap is decoded and then discarded. Only
                // options.outHeight, in pixels, is used afterwards.
                val options = BitmapFactory.Options()
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.Y3,
                    options
                )
                // For example, a 60px drawable on a density-3 screen gives 60 + 15 = 75px of
                // bottom padding.
                setPadding(0, 0, 0, options.outHeight + SizeUtils.dp2px(5f))
                viewBinding.titleTv.text = StringUtils.getString(R.string.gd)
                viewBinding.titleTv.setTextColor(ColorUtils.getColor(R.color.i))
                // A null pointDt is passed as "" to the converter.
                viewBinding.stayTimeTv.text = DateUtils.utcToLocalDisplay(history.pointDt ?: "")
                AppUtils.setDrawableLeft(viewBinding.stayTimeTv, R.drawable.n7)
                // In the two special branches the start and end rows are hidden and only the
                // single time is shown.
                viewBinding.startTv.visibility = View.GONE
                viewBinding.endTv.visibility = View.GONE
                viewBinding.addressTv.text = history.address ?: ""
            }

            "-2" -> {
                val options = BitmapFactory.Options()
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.U3,
                    options
                )
                setPadding(0, 0, 0, options.outHeight + SizeUtils.dp2px(5f))
                viewBinding.titleTv.text = StringUtils.getString(R.string.fd)
                viewBinding.titleTv.setTextColor(ColorUtils.getColor(R.color.U))
                viewBinding.stayTimeTv.text = DateUtils.utcToLocalDisplay(history.pointDt ?: "")
                AppUtils.setDrawableLeft(viewBinding.stayTimeTv, R.drawable.n7)
                viewBinding.startTv.visibility = View.GONE
                viewBinding.endTv.visibility = View.GONE
                viewBinding.addressTv.text = history.address ?: ""
            }

            else -> {
                // Unlike the branches above, this one reads the R.drawable.Y5 height, and the name
                // becomes a format argument of R.string.Gg.
                val options = BitmapFactory.Options()
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.Y5,
                    options
                )
                setPadding(0, 0, 0, options.outHeight + SizeUtils.dp2px(5f))
                viewBinding.titleTv.text = StringUtils.getString(R.string.Gg, history.name ?: "")
                viewBinding.titleTv.setTextColor(ColorUtils.getColor(R.color.c))
                // A null stopTime is treated as 0 before being formatted into R.string.Hg.
                viewBinding.stayTimeTv.text = StringUtils.getString(
                    R.string.Hg,
                    DateUtils.formatDurationShort(context, history.stopTime ?: 0L)
                )
                // Start and end are each a label resource followed by the formatted UTC ISO time;
                // a null value is passed as "".
                viewBinding.startTv.text =
                    StringUtils.getString(R.string.Vh) + DateUtils.utcIsoToMdyHms(history.startDt ?: "")
                viewBinding.endTv.text =
                    StringUtils.getString(R.string.Th) + DateUtils.utcIsoToMdyHms(history.endDt ?: "")
                viewBinding.addressTv.text = history.address ?: ""
                // These rows are made visible explicitly here.
                viewBinding.startTv.visibility = View.VISIBLE
                viewBinding.endTv.visibility = View.VISIBLE
            }
        }
    }
}
