/*
 * A FrameLayout with three wheels: a whole-number wheel (max), a single-digit wheel (min) and a
 * unit wheel, together picking a value with one decimal place plus a unit. Callers store the unit
 * list and the starting value first through setUnit and setCurrentItem. init then reads those
 * fields to build the adapters and position the wheels, so changes after init show only on the
 * next init call. getCurrentItem and getCurrentUnitType read the selection back.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.databinding.ViewWeightSelectBinding
import com.valrevan.gps.widget.wheel.adapters.ArrayWheelAdapter
import com.valrevan.gps.widget.wheel.adapters.NumericWheelAdapter

class WheelSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val viewBinding: ViewWeightSelectBinding =
        ViewWeightSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private var value: String? = null
    private var unit: Array<String> = arrayOf()
    private var currentUnitResId: Int = 0

    /**
     * Uses the unit wheel's selected entry when it is valid, otherwise the string of the stored
     * resource id.
     */
    private val currentUnit: String
        private get() = if (unit.isNotEmpty() && viewBinding.unit.currentItem < unit.size) {
            unit[viewBinding.unit.currentItem]
        } else context.getString(currentUnitResId)

    /**
     * Returns wheel indices rather than text. Both numeric adapters start at 0, so an index equals
     * the shown number: max 12 and min 5 mean 12.5.
     */
    fun getCurrentItem(): WheelValue {
        return WheelValue(viewBinding.max.currentItem, viewBinding.min.currentItem)
    }

    /**
     * Both the Qi and Si strings map to 1, and every other unit maps to 0.
     */
    fun getCurrentUnitType(): Int {
        val currentUnit: String? = currentUnit
        return if (currentUnit == context.getString(R.string.Qi)) {
            1
        } else if (currentUnit == context.getString(R.string.Si)) {
            1
        } else {
            0
        }
    }

    fun init(max: Int) {
        try {
            // The whole-number wheel covers 0 to max inclusive, and the digit wheel 0 to 9, so min
            // holds exactly one decimal digit.
            val integerArray: NumericWheelAdapter = NumericWheelAdapter(context, 0, max, "%01d")
            val string: NumericWheelAdapter = NumericWheelAdapter(context, 0, 9, "%01d")
            val unitArray: ArrayWheelAdapter<String> = ArrayWheelAdapter(context, unit)
            integerArray.setItemTextResource(R.id.bm)
            integerArray.setItemResource(R.layout.i4)
            string.setItemTextResource(R.id.bm)
            string.setItemResource(R.layout.i4)
            unitArray.setItemTextResource(R.id.bm)
            unitArray.setItemResource(R.layout.i4)
            viewBinding.unit.setViewAdapter(unitArray)
            viewBinding.max.setViewAdapter(integerArray)
            viewBinding.min.setViewAdapter(string)
            // Selects the unit that matches the stored resource string, or falls back to the first
            // entry when it is absent.
            val i: Int = unit.indexOf(context.getString(currentUnitResId))
            try {
                if (i >= 0) {
                    viewBinding.unit.currentItem = i
                } else {
                    viewBinding.unit.currentItem = 0
                }
                if (value != null) {
                    if (value?.toDouble() == 0.0) {
                        viewBinding.max.currentItem = 0
                        viewBinding.min.currentItem = 0
                    } else {
                        // Only a string with exactly one dot is applied: "12.5" sets 12 and 5,
                        // while "12" leaves both wheels where they were.
                        val intList: List<String> = value?.split(".") ?: listOf()
                        if (intList.isNotEmpty() && intList.size == 2) {
                            viewBinding.max.currentItem = intList[0].toInt()
                            viewBinding.min.currentItem = intList[1].toInt()
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Only stored here; it takes effect the next time init runs.
     */
    fun setCurrentItem(value: String?) {
        this.value = value
    }

    fun setUnit(unit: Array<String>, currentUnitResId: Int) {
        this.unit = unit
        this.currentUnitResId = currentUnitResId
    }

}
