/*
 * Lets the user pick one of four durations (5, 15, 30 or 60) and keeps the choice in
 * PreferenceStore under "look_pet_time_duration". onCreate clears the four check marks, registers
 * this activity as the click listener on the four rows, then reads the stored value, so the marks
 * reflect storage once the screen is built. Each row click goes through setDuration, which saves,
 * toasts when the value changed, and redraws the marks through updateCheckMarks.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityLookPetTimeSettingBinding
import com.valrevan.gps.persistence.PreferenceStore

class LookPetTimeSettingActivity :
    BaseActivity<ActivityLookPetTimeSettingBinding>(ActivityLookPetTimeSettingBinding::inflate),
    View.OnClickListener {

    /**
     * In-memory copy of the saved choice; setDuration compares against it to decide whether to
     * toast, so loadDuration must run before any click.
     */
    private var duration = 5

    companion object

    private fun initView() {
        viewBinding.run {
            iv5minCheck.isSelected = false
            iv15minCheck.isSelected = false
            iv30minCheck.isSelected = false
            iv60minCheck.isSelected = false
        }
    }

    private fun setListeners() {
        viewBinding.run {
            cl5min.setOnClickListener(this@LookPetTimeSettingActivity)
            cl15min.setOnClickListener(this@LookPetTimeSettingActivity)
            cl30min.setOnClickListener(this@LookPetTimeSettingActivity)
            cl60min.setOnClickListener(this@LookPetTimeSettingActivity)
        }
    }

    fun loadDuration() {
        // A missing preference yields 5, which matches the field's starting value.
        duration = PreferenceStore.getInt("look_pet_time_duration", 5)
        updateCheckMarks(duration)
    }

    fun setDuration(duration: Int) {
        PreferenceStore.putInt("look_pet_time_duration", duration)
        // The value is saved even when unchanged, but the toast appears only on a change: picking
        // 15 after 5 toasts, picking 15 after 15 does not.
        if (this.duration != duration) {
            ToastUtils.showShort(StringUtils.getString(R.string.cg))
        }
        this.duration = duration
        updateCheckMarks(duration)
    }

    fun updateCheckMarks(selectedDuration: Int) {
        viewBinding.run {
            iv5minCheck.isSelected = false
            iv15minCheck.isSelected = false
            iv30minCheck.isSelected = false
            iv60minCheck.isSelected = false
            // All four marks are cleared first so at most one stays selected; a stored value
            // outside 5, 15, 30 and 60 leaves none selected.
            when (selectedDuration) {
                5 -> iv5minCheck.isSelected = true
                15 -> iv15minCheck.isSelected = true
                30 -> iv30minCheck.isSelected = true
                60 -> iv60minCheck.isSelected = true
            }
        }
    }

    override fun onClick(v: View?) {
        val binding = viewBinding
        // A null view or an id matching none of the four rows falls through with no change.
        when (v?.id) {
            binding.cl5min.id -> setDuration(5)
            binding.cl15min.id -> setDuration(15)
            binding.cl30min.id -> setDuration(30)
            binding.cl60min.id -> setDuration(60)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListeners()
        loadDuration()
    }
}
