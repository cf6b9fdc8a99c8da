/*
 * A card that shows one extra service in one of two modes: a text mode (tvServiceContent and
 * tvServiceUpdate) or a bar mode (viewVoice). The init block picks the first mode from a styled
 * attribute. setTrackData fills the text. setVoiceBalance picks the plain or HD voice figures,
 * switches the mode itself, and in bar mode sets the progress and slides a percentage label along
 * the bar. The label's offset comes from progressVoice.width, so the call only places the label
 * meaningfully once the view has been laid out.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.databinding.ViewVoiceServiceBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TextFormatter

class ExtraServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is attached to this view (attachToParent true) and is public, so callers can
     * reach the child views directly.
     */
    val viewBinding = ViewVoiceServiceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // When the attribute is missing, getString gives null and the name becomes "", which falls
        // into the bar-mode branch. The typed array must be recycled after the read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.P)
        var extraServiceName = typedArray.getString(R.styleable.P_Z) ?: ""
        typedArray.recycle()

        viewBinding.tvServiceName.text = extraServiceName
        // This is an exact string comparison against a localized resource, so only that exact name
        // starts in text mode.
        if (extraServiceName == StringUtils.getString(R.string.ri)) {
            viewBinding.tvServiceContent.visibility = View.VISIBLE
            viewBinding.tvServiceUpdate.visibility = View.VISIBLE
            viewBinding.viewVoice.visibility = View.GONE
        } else {
            viewBinding.tvServiceContent.visibility = View.GONE
            viewBinding.tvServiceUpdate.visibility = View.GONE
            viewBinding.viewVoice.visibility = View.VISIBLE
        }
    }

    /**
     * Writes into tvServiceContent but does not change visibility, so the text only shows if text
     * mode is active. In SpanUtils each setForegroundColor or setFontSize styles the segment
     * appended just before it. Here that colours R.string.hi and the "<pointDuration>s" segment
     * (16dp, since the second argument is true). For example, "30" and "10" produce 30, hi, w3,
     * "/", then "10s" styled, then mj.
     */
    fun setTrackData(trackUsedDay: String, pointDuration: String) {
        SpanUtils.with(viewBinding.tvServiceContent)
            .append(trackUsedDay)
            .append(StringUtils.getString(R.string.hi))
            .setForegroundColor(ColorUtils.getColor(R.color.e0))
            .append(StringUtils.getString(R.string.w3)).append("/")
            .append("${pointDuration}s")
            .setForegroundColor(ColorUtils.getColor(R.color.e0))
            .setFontSize(16, true)
            .append(StringUtils.getString(R.string.mj))
            .create()
    }

    fun setVoiceBalance(item: VoiceBalance, packType: Int) {
        val usedBalance: Double
        val balance: String
        val offerExpiredTime: String
        // pack type 7 uses the HD voice figures
        val totalBalance = if (packType == 7) {
            // usedBalance holds the remaining balance field, and the scale below subtracts it from
            // the total.
            usedBalance = item.hdVoiceBalanceMB
            offerExpiredTime = DateUtils.formatUtcDate(
                "yyyy-MM-dd",
                item.hdUnlimitedExpireTime
            )
            balance = if (item.hdUnlimited == 1) {
                StringUtils.getString(R.string.Xi) + "·" + offerExpiredTime
            } else {
                TextFormatter.formatOptionalDecimals(item.hdVoiceBalanceMB)
            }
            item.hdVoiceTotalMB
        } else {
            usedBalance = item.voiceBalanceMB
            offerExpiredTime = DateUtils.formatUtcDate(
                "yyyy-MM-dd",
                item.unlimitedExpireTime
            )
            balance = if (item.unlimited == 1) {
                StringUtils.getString(R.string.Xi) + "·" + offerExpiredTime
            } else {
                TextFormatter.formatOptionalDecimals(item.voiceBalanceMB)
            }
            item.voiceTotalMB
        }
        // voiceShowType 1 and 2 map to string resources. Any other value, including 0, uses the
        // literal "M".
        val unit = when (item.voiceShowType) {
            1 -> {
                StringUtils.getString(R.string.u8)
            }

            2 -> {
                StringUtils.getString(R.string.Sg)
            }

            else -> "M"
        }

        // Text mode is chosen whenever the balance text contains R.string.Xi; otherwise the
        // numeric bar layout is used.
        if (balance.contains(StringUtils.getString(R.string.Xi))) {
            viewBinding.tvServiceContent.visibility = View.VISIBLE
            viewBinding.tvServiceUpdate.visibility = View.VISIBLE
            viewBinding.viewVoice.visibility = View.GONE

            viewBinding.tvServiceUpdate.text = StringUtils.getString(R.string.z5)
            SpanUtils.with(viewBinding.tvServiceContent)
                .append(balance)
                .setForegroundColor(ColorUtils.getColor(R.color.c0))
                .append(StringUtils.getString(R.string.y5))
                .create()
        } else {
            viewBinding.tvServiceContent.visibility = View.GONE
            viewBinding.tvServiceUpdate.visibility = View.GONE
            viewBinding.viewVoice.visibility = View.VISIBLE

            // The balance and unit segment is styled at 16dp in colour c0; the "/", the gi label
            // and the total after it stay unstyled.
            SpanUtils.with(viewBinding.tvServiceBalance)
                .append(StringUtils.getString(R.string.Zg))
                .append("$balance$unit")
                .setFontSize(16, true)
                .setForegroundColor(ColorUtils.getColor(R.color.c0))
                .append("/")
                .append(StringUtils.getString(R.string.gi))
                .append(
                    "${
                        TextFormatter.formatOptionalDecimals(
                            totalBalance
                        )
                    }$unit"
                )
                .create()

            // A zero total gives a scale of 0 instead of dividing by zero. For example, total 500
            // with 120 remaining gives (500 − 120) / 500 = 0.76.
            val usedScale = if (totalBalance != 0.0) {
                if ((if (packType == 7) item.hdUnlimited else item.unlimited) == 1) {
                    0.0
                } else {
                    (totalBalance - usedBalance) / totalBalance
                }
            } else {
                0.0
            }

            // toInt truncates, so 0.768 × 100 gives progress 76.
            viewBinding.progressVoice.progress = (usedScale * 100).toInt()

            val thumbSize = context.resources.getDimensionPixelSize(R.dimen.U)
            // Subtracting the thumb size keeps the label inside the bar at 100%. Before layout,
            // width is 0, so the offset is not meaningful.
            val contentWidth = viewBinding.progressVoice.width - thumbSize

            viewBinding.tvServiceThumb.text = "${TextFormatter.formatInteger(usedScale * 100)}%"
            // For example, 0.76 × (600 − 40) = 425.6, which becomes a start margin of 425px.
            val marginStart = (usedScale * contentWidth).toInt()
            // Inside a ConstraintLayout subclass, LayoutParams resolves to
            // ConstraintLayout.LayoutParams, so the cast throws if the thumb's parent uses another
            // type.
            val mParam = viewBinding.tvServiceThumb.layoutParams
                .apply {
                    (this as LayoutParams).marginStart = marginStart
                }
            // Reassigning the params is what makes the new margin apply through a layout request.
            viewBinding.tvServiceThumb.layoutParams = mParam
        }
    }
}
