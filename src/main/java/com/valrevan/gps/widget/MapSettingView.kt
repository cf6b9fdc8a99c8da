/*
 * Map settings strip with a satellite checkbox and a settings icon. The checkbox state is saved
 * under account_satellite and reported to a lambda the caller supplies. The settings icon opens
 * ReplaySettingActivity once two gating checks pass.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.databinding.ViewMapSettingBinding
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialogLauncher
import com.valrevan.gps.module.replay.ReplaySettingActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils

class MapSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding: ViewMapSettingBinding =
        ViewMapSettingBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: (Boolean) -> Unit

    init {
        val isSatellite = PreferenceStore.getBoolean("account_satellite", false)
        // The saved state is restored before the change listener is attached, so construction does
        // not call the lateinit listener. Later toggles do call it, so setMapTypeListener must run
        // first.
        viewBinding.cbSatellite.isChecked = isSatellite
        viewBinding.cbSatellite.setOnCheckedChangeListener { _, isChecked ->
            PreferenceStore.putBoolean("account_satellite", isChecked)
            listener(isChecked)
            AnalyticsTracker.trackClick("Satellite_map_switching")
        }

        viewBinding.ivSetting.setOnClickListener {
            // A context that is not a FragmentActivity skips the binding-dialog check and goes
            // straight to the service check.
            val activity = context as? FragmentActivity
            // If the launcher shows its dialog, the settings screen is not opened on this tap.
            if (activity != null && VirtualDeviceBindingDialogLauncher.showIfNeeded(activity)) {
                return@setOnClickListener
            }
            if (!AppUtils.checkServiceValid(true)) {
                return@setOnClickListener
            }
            AnalyticsTracker.trackClick("playback_settings")
            context.startActivity(Intent(context, ReplaySettingActivity::class.java))
        }
    }

    fun setMapTypeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
