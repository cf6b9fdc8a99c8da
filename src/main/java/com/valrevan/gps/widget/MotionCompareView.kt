/*
 * Shows a sports comparison row: a text line with a drawable on its left, and one of three
 * bar/arrow pairs picked by a rating. setData writes everything from one ActiveData. Only one pair
 * is left visible for the known ratings.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.bean.data.ActiveData
import com.valrevan.gps.databinding.ViewMotionCompareBinding
import com.valrevan.gps.util.AppUtils

class MotionCompareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this LinearLayout, so the bound views are ready as
     * soon as construction finishes.
     */
    private val viewBinding = ViewMotionCompareBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: ActiveData) {
        // When StringUtils.isEmpty returns true for the text, an empty string is shown instead.
        viewBinding.tvInfo.text = when (StringUtils.isEmpty(data.sportsContrastCopyWriting)) {
            true -> ""
            else -> data.sportsContrastCopyWriting
        }
        // Sets the left drawable from data.ratIngId through AppUtils, independently of the rating
        // chosen below.
        AppUtils.setDrawableLeft(viewBinding.tvInfo, data.ratIngId)
        // Each branch makes exactly one bar and its arrow VISIBLE and the other two INVISIBLE
        // rather than GONE, so their space is kept and the layout does not shift. A rating outside
        // 0 to 3 matches no branch and leaves the previous visibility unchanged.
        when (data.sportsContrastRating) {
            1 -> {
                viewBinding.view3.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.VISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
            }

            2 -> {
                viewBinding.view2.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.VISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
            }

            // Ratings 0 and 3 share the first pair.
            0, 3 -> {
                viewBinding.view1.visibility = View.VISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow1.visibility = View.VISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
            }
        }
    }
}
