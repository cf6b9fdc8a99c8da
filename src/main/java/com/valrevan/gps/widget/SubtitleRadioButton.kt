/*
 * Radio button whose text size, weight and colour follow its checked state. When checked it uses
 * 14 sp, bold and radio_text_checked; when unchecked it uses 12 sp, normal and radio_text_normal.
 * init sets only the size, so weight and colour are applied by setChecked.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R

class SubtitleRadioButton : AppCompatRadioButton {
    /**
     * setChecked can run from the superclass constructor before these fields are set, while they
     * still read 0. The init call after super then applies the real size.
     */
    private val TEXT_SIZE_DEFAULT = 12 // 设置未选中状态的默认文字大小
    private val TEXT_SIZE_SELECTED = 14 // 设置选中状态的文字大小

    /**
     * Every constructor calls init after super, so each instance starts at the size for its checked state.
     */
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
        // 初始化时按选中状态设置文字大小
        setTextSize((if (isChecked) TEXT_SIZE_SELECTED else TEXT_SIZE_DEFAULT).toFloat())
    }

    override fun setChecked(checked: Boolean) {
        // super runs first, so the checked state is updated before the text is restyled.
        super.setChecked(checked)
        if (checked) {
            // 当RadioButton被选中时，设置文字大小为选中状态的大小
            setTextSize(TEXT_SIZE_SELECTED.toFloat())
            setTypeface(null, Typeface.BOLD)
            setTextColor(ColorUtils.getColor(R.color.radio_text_checked))
        } else {
            // 当RadioButton未被选中时，恢复文字大小为默认状态的大小
            setTextSize(TEXT_SIZE_DEFAULT.toFloat())
            setTypeface(null, Typeface.NORMAL)
            setTextColor(ColorUtils.getColor(R.color.radio_text_normal))
        }
    }
}
