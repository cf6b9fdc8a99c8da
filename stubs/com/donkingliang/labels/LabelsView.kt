// Stands in for LabelsView (com.donkingliang.labels), which no registry serves: labels laid out in wrapping rows,
// selectable one at a time, one at a time for good, several, or not at all; the registered listeners hear clicks and
// selection changes. Shrunk names the app calls: e = SelectType, b() = clear all selections, k(list, provider) =
// setLabels(list, provider).
package com.donkingliang.labels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * The XML attributes passed in are never read: each label gets fixed padding, 14sp text,
 * white-on-blue or dark-on-grey colours and 8dp gaps, where the library takes label styling and
 * spacing from its XML attributes and setters.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    enum class SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    /** The same choices under the shrunk name the app also uses. */
    enum class e { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    fun interface LabelTextProvider<T> {
        fun getLabelText(label: TextView, position: Int, data: T): CharSequence
    }

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any?, position: Int)
    }

    fun interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView, data: Any?, isSelect: Boolean, position: Int)
    }

    private val density = resources.displayMetrics.density
    private val spacing = (8 * density).toInt()
    private val labelData = ArrayList<Any?>()
    private var clickListener: OnLabelClickListener? = null
    private var selectChangeListener: OnLabelSelectChangeListener? = null

    var selectType: SelectType = SelectType.NONE
        set(value) {
            if (field != value) {
                field = value
                clearSelection(false)
            }
        }

    /** The same as setting selectType, for callers that call the setter by name. */
    @JvmName("setSelectTypeValue")
    fun setSelectType(type: SelectType) {
        selectType = type
    }

    fun setSelectType(type: e) {
        selectType = SelectType.valueOf(type.name)
    }

    fun setLabels(labels: List<String>?) {
        setLabels(labels) { _, _, data -> data }
    }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        labelData.clear()
        labels?.forEachIndexed { index, item ->
            val label = newLabel(index)
            label.text = provider.getLabelText(label, index, item)
            labelData.add(item)
            addView(label)
        }
    }

    fun <T> k(labels: List<T>?, provider: LabelTextProvider<T>) = setLabels(labels, provider)

    fun setSelects(vararg positions: Int) {
        if (selectType == SelectType.NONE) return
        val chosen = if (selectType == SelectType.MULTI) positions.toList() else positions.take(1)
        if (selectType != SelectType.MULTI) clearSelection(true)
        chosen.filter { it in 0 until childCount }.forEach { setLabelSelected(it, true) }
    }

    @JvmName("setSelectsArray")
    fun setSelects(positions: IntArray) = setSelects(*positions)

    /** Clears every selection. */
    fun b() = clearSelection(true)

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        clickListener = listener
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener?) {
        selectChangeListener = listener
    }

    private fun clearSelection(notify: Boolean) {
        for (i in 0 until childCount) {
            if (getChildAt(i).isSelected) {
                if (notify) setLabelSelected(i, false) else getChildAt(i).isSelected = false
            }
        }
    }

    private fun setLabelSelected(position: Int, selected: Boolean) {
        val label = getChildAt(position) as TextView
        if (label.isSelected == selected) return
        label.isSelected = selected
        selectChangeListener?.onLabelSelectChange(label, labelData.getOrNull(position), selected, position)
    }

    private fun onLabelClicked(label: TextView, position: Int) {
        when (selectType) {
            SelectType.NONE -> Unit
            SelectType.SINGLE -> {
                val wasSelected = label.isSelected
                clearSelection(true)
                if (!wasSelected) setLabelSelected(position, true)
            }
            SelectType.SINGLE_IRREVOCABLY -> if (!label.isSelected) {
                clearSelection(true)
                setLabelSelected(position, true)
            }
            // MULTI has no cap on how many labels can be selected at once, whereas the library's
            // MULTI mode can be limited with setMaxSelect.
            SelectType.MULTI -> setLabelSelected(position, !label.isSelected)
        }
        clickListener?.onLabelClick(label, labelData.getOrNull(position), position)
    }

    private fun newLabel(position: Int): TextView {
        val label = TextView(context)
        val padH = (12 * density).toInt()
        val padV = (6 * density).toInt()
        label.setPadding(padH, padV, padH, padV)
        label.gravity = Gravity.CENTER
        label.textSize = 14f
        label.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(0xFFFFFFFF.toInt(), 0xFF333333.toInt())
            )
        )
        label.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), roundRect(0xFF3884FF.toInt()))
            addState(intArrayOf(), roundRect(0xFFF2F2F2.toInt()))
        }
        label.setOnClickListener { onLabelClicked(label, indexOfChild(label)) }
        label.tag = position
        return label
    }

    private fun roundRect(color: Int) = GradientDrawable().apply {
        cornerRadius = 4 * density
        setColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        val height = y + rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(
                paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
