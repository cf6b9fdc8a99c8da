/*
 * Lets the user choose kilometres or miles and saves the choice. onCreate seeds the pending choice
 * isKm from AppUtils.isKmUnit() before initView paints the two selection icons and setListener
 * wires the taps. Tapping a row updates isKm and the icons, and enables the save button only when
 * the choice differs from the stored unit. Saving writes "is_km" to PreferenceStore, finishes this
 * screen and starts MainActivity.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityUnitSettingBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.persistence.PreferenceStore

@StabilityInferred(parameters = 0)
class UnitSettingActivity :
    BaseActivity<ActivityUnitSettingBinding>(ActivityUnitSettingBinding::inflate), View.OnClickListener {
    /**
     * Pending choice only; it is not stored until the save button is pressed.
     */
    private var isKm = false

    private fun initView() {
        // Save starts disabled because the pending choice still equals the stored unit.
        viewBinding.viewNavigation.setRightEnable(false)
        if (isKm) {
            viewBinding.ivMi.setImageResource(R.drawable.ic_ellipse_selected)
            viewBinding.ivKm.setImageResource(R.drawable.ic_ellipse_unselected)
        } else {
            viewBinding.ivMi.setImageResource(R.drawable.ic_ellipse_unselected)
            viewBinding.ivKm.setImageResource(R.drawable.ic_ellipse_selected)
        }
    }

    private fun setListener() {
        viewBinding.llKm.setOnClickListener(this)
        viewBinding.llMi.setOnClickListener(this)
        viewBinding.viewNavigation.setOnNaviRight1Listener {
            AnalyticsTracker.trackClick("Sidebar_Settings_Save_Unit_Format_Click")
            PreferenceStore.putBoolean("is_km", isKm)
            finish()
            MainActivity.start(this@UnitSettingActivity)
        }
    }

    /**
     * Example: with km stored, isKmUnit() is true, so tapping the mi row enables save; tapping the
     * km row then disables it again.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.llMi -> {
                isKm = false
                viewBinding.ivMi.setImageResource(R.drawable.ic_ellipse_unselected)
                viewBinding.ivKm.setImageResource(R.drawable.ic_ellipse_selected)
                viewBinding.viewNavigation.setRightEnable(AppUtils.isKmUnit())
            }

            viewBinding.llKm -> {
                isKm = true
                viewBinding.ivMi.setImageResource(R.drawable.ic_ellipse_selected)
                viewBinding.ivKm.setImageResource(R.drawable.ic_ellipse_unselected)
                viewBinding.viewNavigation.setRightEnable(!AppUtils.isKmUnit())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which reads isKm to choose the icons.
        isKm = AppUtils.isKmUnit()
        initView()
        setListener()
    }
}
