/*
 * Shows a bottom sheet with purchase instructions, picking an auto-renewal layout or a general one
 * from a boolean argument set by newInstance. The sheet is stretched to full width and made
 * transparent so the layout's own background shows, and it opens fully expanded with a height cap.
 * Each of the three click handlers only dismisses the sheet, and nothing is reported back to the
 * caller.
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valrevan.gps.R

class PurchaseInstructionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on every access. It defaults to false when no arguments were set, so
     * a bare constructor shows the general instructions.
     */
    private val isAutoRenewal: Boolean
        get() = arguments?.getBoolean(ARG_IS_AUTO_RENEWAL, false) ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return if (isAutoRenewal) {
            inflater.inflate(R.layout.dialog_auto_renewal_instructions, container, false).apply {
                // Safe calls let this layout leave out either button without a crash.
                findViewById<View>(R.id.btn_confirm)?.setOnClickListener(::onConfirmClick)
                findViewById<View>(R.id.btn_cancel)?.setOnClickListener(::onCancelClick)
            }
        } else {
            inflater.inflate(R.layout.dialog_purchase_instructions, container, false).apply {
                findViewById<TextView>(R.id.tv_content).text = StringUtils.getString(R.string.purchase_instructions_content)
                findViewById<TextView>(R.id.tv_dismiss).setOnClickListener(::onDismissClick)
            }
        }
    }

    /**
     * Styling is applied here because the dialog window and its design_bottom_sheet view exist
     * only after the dialog has been created.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val bottomSheet = it as? FrameLayout ?: return@let
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
            // skipCollapsed makes a downward drag dismiss the sheet instead of stopping at the
            // peek height. The 700dp cap is converted to pixels, for example 2100 px at density 3.
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                maxHeight = ConvertUtils.dp2px(700f)
            }
        }

        dialog?.findViewById<View>(com.google.android.material.R.id.coordinator)?.let {
            (it as? CoordinatorLayout)?.apply {
                background = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }

    private fun onDismissClick(v: View) {
        // dismissAllowingStateLoss avoids an exception if the click arrives after the fragment's
        // state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(v: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_IS_AUTO_RENEWAL = "arg_is_auto_renewal"

        /**
         * Use this factory so the flag is kept in the arguments and survives fragment recreation.
         */
        fun newInstance(isAutoRenewal: Boolean) = PurchaseInstructionsBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_AUTO_RENEWAL, isAutoRenewal)
            }
        }
    }
}
