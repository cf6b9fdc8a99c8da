/*
 * Lets the user pick between two replay modes stored in AppSession.statusCode and shows the choice
 * as two mutually exclusive checkboxes. initView registers the click listeners and sets the boxes
 * from the stored code. onClick then writes the new code and flips both boxes together. Any stored
 * code other than 1 is shown as the second option.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityReplayAnimationBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker

class ReplayAnimationActivity : BaseActivity<ActivityReplayAnimationBinding>(
    ActivityReplayAnimationBinding::inflate
) , View.OnClickListener {

    override fun getPageName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onClick(v: View?) {
        // Every click is tracked before the id is checked, including clicks that match neither
        // view.
        AnalyticsTracker.trackClick("Replay_animation")
        viewBinding.apply {
            // 1 = 实时, 0 = 普通
            when (v?.id) {
                viewRealTime.id -> {
                    AppSession.statusCode = 1
                    cbRealTime.isChecked = true
                    cbNormal.isChecked = false
                }
                viewNormal.id -> {
                    AppSession.statusCode = 0
                    cbRealTime.isChecked = false
                    cbNormal.isChecked = true
                }
                else -> {
                }
            }
        }
    }


    private fun initView() {
        viewBinding.apply {
            viewRealTime.setOnClickListener(this@ReplayAnimationActivity)
            viewNormal.setOnClickListener(this@ReplayAnimationActivity)
            // The stored code is read only here. A change made elsewhere while this screen is open
            // shows up only after the screen is created again.
            when (AppSession.statusCode) {
                1 -> {
                    cbRealTime.isChecked = true
                    cbNormal.isChecked = false
                }
                else -> {
                    cbNormal.isChecked = true
                    cbRealTime.isChecked = false
                }

            }
        }
    }

}
