/*
 * Inflates an icon-and-input row into itself, and takes the hint and icon from XML attributes. The
 * input type depends on AppUtils.getDomesticFlag(). Callers read the trimmed text or use the
 * EditText directly, and can replace the icon or hint later.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandItemBinding
import com.valrevan.gps.util.AppUtils

/**
 *Description:发送指令选项卡自定义控件
 */
class CommandItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before init so the binding exists when init fills it; attachToRoot true makes the
     * row's views children of this layout.
     */
    private val viewBinding = ViewCommandItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A missing hint becomes an empty string; a missing icon leaves the layout's own image.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommandItemView)
        val content = ta.getString(R.styleable.CommandItemView_hint) ?: ""
        val src = ta.getDrawable(R.styleable.CommandItemView_src)
        ta.recycle()
        src?.let { viewBinding.ivIcon.setImageDrawable(src) }
        viewBinding.edtContent.hint = content
        // Flag 1 gives a digits-only field capped at 11 characters; any other value gives plain
        // text with no length filter set here.
        if (AppUtils.getDomesticFlag() == 1) {
            viewBinding.edtContent.inputType = InputType.TYPE_CLASS_NUMBER
            viewBinding.edtContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        } else {
            viewBinding.edtContent.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun getEditText(): EditText {
        return viewBinding.edtContent
    }

    /**
     * Trimmed, so input of only spaces yields an empty string.
     */
    fun getEdtText(): String {
        return viewBinding.edtContent.text.toString().trim()
    }

    fun setDrawable(src: Drawable) {
        viewBinding.ivIcon.setImageDrawable(src)
    }

    fun setHint(content: String) {
        viewBinding.edtContent.hint = content
    }
}
