/*
 * Bottom-anchored dialog with a close icon, a radio group and a switch. Radio selections are
 * ignored, switch changes are only logged, and the close icon dismisses the dialog.
 */
package com.valrevan.gps.module.wifi

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogMapTypeBinding

class MapTypeDialog : BaseDialogFragment<DialogMapTypeBinding>(inflater = DialogMapTypeBinding::inflate),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.rgMap.setOnCheckedChangeListener(this)
        viewBinding.switchCompat.setOnCheckedChangeListener(this)
    }

    /**
     * Intentionally empty, so selecting a map type has no effect here.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

    }

    /**
     * Edits the live window attributes in place: bottom gravity, a light 0.2 dim, and the bottom
     * slide animation style.
     */
    override fun onDialogShown() {
        dialog?.window?.let { window ->
            window.attributes.apply {
                gravity = Gravity.BOTTOM
                dimAmount = 0.2f
            }
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Logs the switch's new state at error level and does nothing else.
        LogUtils.e(isChecked)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            viewBinding.ivClose.id -> {
                // Allowing state loss avoids an exception if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
