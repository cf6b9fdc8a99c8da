/*
 * Shows a recording tips dialog whose cancel icon and agree text both share a single click
 * handler. Either tap stores the "key_voice" flag as true and closes the dialog, so the stored
 * flag is the same whichever button was pressed.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogTipsRecordBinding
import com.valrevan.gps.persistence.PreferenceStore

class RecordTipsDialog : BaseDialogFragment<DialogTipsRecordBinding>(DialogTipsRecordBinding::inflate),
    View.OnClickListener {

    private fun initView() {
        binding.apply {
            ivCancel.setOnClickListener(this@RecordTipsDialog)
            tvAgree.setOnClickListener(this@RecordTipsDialog)
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                ivCancel.id, tvAgree.id -> {
                    // The flag is written before dismissing, so it is saved even if the dialog
                    // closes while state saving is under way.
                    PreferenceStore.putBoolean("key_voice", true)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
