/*
 * Bottom-sheet dialog showing a fixed error hint layout. It gets its views from the binding type
 * passed to the base class; onViewCreated wires the arrow, and onDialogShown reshapes the window.
 */
package com.valrevan.gps.module.data

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogHealthyErrorBinding

/**
 * Bottom sheet with the device error hint of the activity and sleep screens; the back arrow closes it.
 */
class HealthyErrorDialog : BaseDialogFragment<DialogHealthyErrorBinding>(DialogHealthyErrorBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss closes even after the host saved its state, where dismiss would
        // throw.
        viewBinding.ivBack.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDialogShown() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Changes to the attributes object take effect only once they are set back on the
            // window.
            window.attributes = params
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }
}
