/*
 * Lets the user choose between 12-hour and 24-hour time display and save that choice. onCreate
 * loads the stored format into is24, draws both check icons from it and wires the two rows and the
 * navigation bar's right button. Row taps change only is24 and the icons. The right button writes
 * is24 to PreferenceStore, logs a click and returns to MainActivity.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityTimeFormatBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils

class TimeFormatActivity : BaseActivity<ActivityTimeFormatBinding>(
    ActivityTimeFormatBinding::inflate
), View.OnClickListener {

    /**
     * Pending choice; it starts as the stored format and reaches preferences only when
     * saveAndReturn runs.
     */
    private var is24 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        is24 = AppUtils.is24HourFormat()
        initView()
        bindListeners()

    }

    private fun initView() = viewBinding.run {
        // Save starts disabled because the selection still matches the stored format.
        viewNavigation.setRightEnable(false)
        if (is24) {
            iv12.setImageResource(R.drawable.ic_selected)
            iv24.setImageResource(R.drawable.ic_no_selected)
        } else {
            iv12.setImageResource(R.drawable.ic_no_selected)
            iv24.setImageResource(R.drawable.ic_selected)
        }
    }

    private fun bindListeners() {
        viewBinding.llTwelveHour.setOnClickListener(this)
        viewBinding.llTwentyFourHour.setOnClickListener(this)
        viewBinding.viewNavigation.setOnNaviRight1Listener { saveAndReturn() }
    }

    private fun saveAndReturn() {
        PreferenceStore.putBoolean("is_24_hour_format", is24)
        AnalyticsTracker.trackClick("Modify_time_format")
        finish()
        MainActivity.start(this)
    }


    override fun onClick(view: View?) {

        // The save button is only enabled when the choice differs from the stored format
        when (view) {
            viewBinding.llTwelveHour -> {
                is24 = false
                viewBinding.iv12.setImageResource(R.drawable.ic_no_selected)
                viewBinding.iv24.setImageResource(R.drawable.ic_selected)
                // For example, if the stored format is 24-hour and the user taps 12-hour,
                // is24HourFormat() returns true and save turns on; if it is stored as 12-hour,
                // save stays off.
                viewBinding.viewNavigation.setRightEnable(AppUtils.is24HourFormat())
            }
            viewBinding.llTwentyFourHour -> {
                is24 = true
                viewBinding.iv12.setImageResource(R.drawable.ic_selected)
                viewBinding.iv24.setImageResource(R.drawable.ic_no_selected)
                viewBinding.viewNavigation.setRightEnable(!AppUtils.is24HourFormat())
            }
            else -> {}
        }

    }
}
