/*
 * Radio button that restyles itself on each change of checked state. When checked it is 16sp, bold
 * and colorId41. Otherwise it is 14sp, normal weight and colorId1. Every constructor calls init
 * for the starting size, and the setChecked override applies the full style whenever the state is
 * set.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R

class CuponsRadioButton : AppCompatRadioButton {
    private val TEXT_SIZE_SELECTED = 16
    private val TEXT_SIZE_DEFAULT = 14

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        // Every constructor starts from the size matching the current checked state.
        setTextSize((if (isChecked) TEXT_SIZE_SELECTED else TEXT_SIZE_DEFAULT).toFloat())
    }
    /**
     * The new style is applied after super.setChecked, so it follows every programmatic or
     * group-driven change, even when the state is unchanged.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked) {
            setTextSize(TEXT_SIZE_SELECTED.toFloat())
            setTypeface(null, Typeface.BOLD)
            setTextColor(ColorUtils.getColor(R.color.colorId41))
        } else {
            setTextSize(TEXT_SIZE_DEFAULT.toFloat())
            setTypeface(null, Typeface.NORMAL)
            setTextColor(ColorUtils.getColor(R.color.colorId1))
        }
    }
}
