/*
 * Shows a bottom-anchored date wheel dialog and hands the selected date to a listener. newInstance
 * puts the optional title in the arguments bundle but keeps the listener as a plain field.
 * onViewCreated then reads the title back, wires the close and confirm clicks, and builds the
 * TimeWheel over the root view with fixed bounds. Confirm reports timeWheel's date and then
 * dismisses; close only dismisses.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jzxiang.pickerview.config.PickerConfig
import com.jzxiang.pickerview.data.WheelCalendar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPickerDateBinding
import com.valrevan.gps.listener.OnValuePickedListener
import com.valrevan.gps.widget.wheel.TimeWheel

class PickerDateDialog : BaseDialogFragment<DialogPickerDateBinding>(
    DialogPickerDateBinding::inflate
), View.OnClickListener {
    private var title: String? = null

    /**
     * Stays null until initView runs, so the ?. in onClick covers a click that comes before the
     * wheel exists.
     */
    private var timeWheel: TimeWheel? = null
    private var listener: OnValuePickedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {

        @JvmStatic
        fun newInstance(title: String?, listener: OnValuePickedListener?): PickerDateDialog {
            val dialog = PickerDateDialog()
            dialog.listener = listener
            val args = Bundle()
            // A null title leaves the key out, so initView reads null and the title view keeps its
            // layout text.
            title?.let { args.putString("parameter_key0", it) }
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun create(title: String?, listener: OnValuePickedListener?): PickerDateDialog = newInstance(title, listener)
    }

    private fun initView() {
        arguments?.let {
            title = it.getString("parameter_key0")
        }
        viewBinding.run {
            title?.let { tvTitle.text = it }
            ivClose.setOnClickListener(this@PickerDateDialog)
            btnConfirm.setOnClickListener(this@PickerDateDialog)
        }
        val config = PickerConfig()
        config.mMinCalendar = WheelCalendar(-8 * 3600L)
        // The upper bound is read once here, so it does not move forward while the dialog stays
        // open.
        config.mMaxCalendar = WheelCalendar(System.currentTimeMillis())
        config.cyclic = false
        // Built only after the config is filled in, so the wheel starts with these bounds and
        // cyclic setting.
        this.timeWheel = TimeWheel(viewBinding.root, config)
    }

    override fun onDialogShown() {
        dialog?.window?.let {
            val params = it.attributes
            // Gravity.BOTTOM pins the dialog window to the bottom edge of the screen.
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            it.setWindowAnimations(R.style.e)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            // A null view gives a null id, which matches no branch, so nothing happens.
            val id = v?.id
            when (id) {
                ivClose.id -> {
                    // close
                    dismissAllowingStateLoss()
                }
                btnConfirm.id -> {
                    // confirm
                    listener?.onValuePicked(timeWheel?.date)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
