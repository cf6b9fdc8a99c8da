/*
 * Shows a bottom sheet from a fixed layout. It has two clickable views, and each one dismisses the
 * sheet. onCreateDialog lets a touch outside cancel it, and onCreateView inflates the layout and
 * wires the clicks. onStart runs once the dialog's views exist. It makes the window, the sheet
 * container and the coordinator transparent, so only the layout's own background shows. It also
 * opens the sheet fully expanded with a capped height.
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valrevan.gps.R
import com.google.android.material.R as MaterialR

class AutoRenewalRulesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * dismissAllowingStateLoss avoids the exception plain dismiss throws once instance state is
     * saved. The dismissal may then be lost on restore.
     */
    private fun onDismissClicked(view: View) {
        dismissAllowingStateLoss()
    }


    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.R0, container, false).apply {
            // The nullable lookups with ?. mean a layout without one of these ids just leaves that
            // view unwired.
            findViewById<ImageView?>(R.id.h5)?.setOnClickListener(::onCloseClicked)
            findViewById<TextView?>(R.id.M)?.setOnClickListener(::onDismissClicked)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                // MATCH_PARENT width makes the sheet span the full screen width instead of the
                // dialog's default width.
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        (dialog?.findViewById<View?>(MaterialR.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
                // collapsed height.
                skipCollapsed = true
                // 700dp is converted to pixels; at a density of 3 this caps the sheet at 2100 px.
                maxHeight = ConvertUtils.dp2px(700f)
            }
        }

        (dialog?.findViewById<View?>(MaterialR.id.coordinator) as? CoordinatorLayout)?.apply {
            background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    companion object {
        fun newInstance(): AutoRenewalRulesBottomSheetDialogFragment {
            return AutoRenewalRulesBottomSheetDialogFragment()
        }
    }
}
