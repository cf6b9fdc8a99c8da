/*
 * Shows text on a solid rounded background whose radius and fill come from the RoundCornerView XML
 * attributes, with radius 0 and the default round-corner colour when they are absent.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.DrawableUtils

class RoundCornerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView).apply {
            val cornerRadius = getDimension(R.styleable.RoundCornerView_radius, 0f)
            val backgroundColor = getColor(R.styleable.RoundCornerView_fillColor, ColorUtils.getColor(R.color.round_corner_default))
            recycle()

            background = DrawableUtils.createSolidDrawable(backgroundColor, cornerRadius)
        }
    }
}
