package com.valrevan.gps.module.main.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogWeightPickerBinding
import com.valrevan.gps.util.AppUtils

/**
 * Bottom picker for a pet's weight: the integer and decimal wheels and the unit wheel of
 * WheelSelectView, as PetWeightActivity uses them. Confirm hands the weight as "first.second" text
 * and the unit type (1 for R.string.Si, else 0) to the callback. Only the start values go into the
 * arguments; the callback is set on the instance.
 */
class WeightPickerDialog : BaseDialogFragment<DialogWeightPickerBinding>(
    DialogWeightPickerBinding::inflate
), View.OnClickListener {

    private var callBack: ((String, Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            weightText: String?,
            weightUnit: Int,
            callBack: (String, Int) -> Unit
        ): WeightPickerDialog {
            val dialog = WeightPickerDialog()
            dialog.callBack = callBack
            val args = Bundle()
            args.putString("parameter_key0", weightText)
            args.putInt("parameter_key1", weightUnit)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val weightText = arguments?.getString("parameter_key0")
        val weightUnit = arguments?.getInt("parameter_key1") ?: 0
        viewBinding.run {
            ivClose.setOnClickListener(this@WeightPickerDialog)
            btnConfirm.setOnClickListener(this@WeightPickerDialog)
            weightText?.let { wheelView.setCurrentItem(it) }
            wheelView.setUnit(
                arrayOf(getString(R.string.Si), getString(R.string.Ui)),
                if (weightUnit == 1) R.string.Si else R.string.Ui
            )
            wheelView.init(499)
        }
    }

    override fun onDialogShown() {
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            it.setWindowAnimations(R.style.e)
        }
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                ivClose.id -> dismissAllowingStateLoss()
                btnConfirm.id -> {
                    val value = wheelView.getCurrentItem()
                    val weight = "${value.first}.${value.second}"
                    // A zero weight is rejected and the picker stays open.
                    if (weight.toDouble() == 0.0) {
                        AppUtils.showErrorToastRes(R.string.xk)
                        return
                    }
                    callBack?.invoke(weight, wheelView.getCurrentUnitType())
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
