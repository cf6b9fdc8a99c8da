/*
 * Shows a time picker inside a command dialog and reports the chosen time to the constructor's
 * listener as an "HH:mm" string. onViewCreated first wires the cancel and confirm buttons, then
 * setupPicker builds a TimePickerView with TimePickerBuilder and places it in viewContainer. The
 * builder's selection callback formats the Date and calls the listener. Confirm calls A() on the
 * picker and then dismisses; cancel only dismisses.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogPickerTimeBinding
import com.valrevan.gps.listener.OnValuePickedListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The listener is passed to the constructor, not the arguments bundle, so it can be null when no
 * listener is given.
 */
class PickerTimeDialog(
    private val listener: OnValuePickedListener? = null
) : BaseCommandDialog<DialogPickerTimeBinding>(
    DialogPickerTimeBinding::inflate
), View.OnClickListener {

    /**
     * Stays null until setupPicker runs in onViewCreated.
     */
    private var pickerView: TimePickerView? = null

    private fun initView() {
        viewBinding.run {
            btnCancel.setOnClickListener(this@PickerTimeDialog)
            btnConfirm.setOnClickListener(this@PickerTimeDialog)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            val id = v?.id
            when (id) {
                btnCancel.id -> {
                    // close
                    dismissAllowingStateLoss()
                }
                btnConfirm.id -> {
                    // confirm
                    pickerView?.A()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This runs after super.onViewCreated, so viewBinding.viewContainer exists when the
        // builder is given it.
        setupPicker()
    }

    /**
     * Keeps only the time of day in 24-hour form, using the default time zone. For example, a Date
     * at 2:05 pm local time becomes "14:05".
     */
    fun formatTime(date: Date): String {
        val timestamp = date.time
        Log.d("getTime()", "choice date millis: $timestamp")
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }

    fun setupPicker() {
        val pvCustomTime = TimePickerBuilder(
            context
        ) { date, v ->
            LogUtils.d("date:${formatTime(date)}")
            // When the listener is null, the chosen time is only logged.
            listener?.onValuePicked(formatTime(date))
        }.g(R.layout.Y4) {
            // the custom layout needs no extra setup
        }.c(18).j(booleanArrayOf(false, false, false, true, true, false))
            .f(
                StringUtils.getString(R.string.Kk),
                StringUtils.getString(R.string.X8), StringUtils.getString(R.string.y3), StringUtils.getString(R.string.Y5),
                StringUtils.getString(R.string.w8), StringUtils.getString(R.string.Bf)
            )
            .h(1.2f)
            .i(0, 0, 0, 40, 0, -40)
            .b(false)
            .d(viewBinding.viewContainer)
            .e(0xFF24AD9D.toInt())
            .a()

        pickerView = pvCustomTime
        pvCustomTime?.v(false)
        pickerView?.r(false)
    }

}
