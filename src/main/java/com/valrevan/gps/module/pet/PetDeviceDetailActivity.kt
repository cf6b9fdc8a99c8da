/*
 * Shows a PetDeviceFragment in the pet detail host with buildArgs() arguments and the R.drawable.U
 * background.
 */
package com.valrevan.gps.module.pet

import androidx.fragment.app.Fragment
import com.valrevan.gps.R

class PetDeviceDetailActivity : BasePetDetailHostActivity() {
    override fun createFragment(): Fragment {
        return PetDeviceFragment().apply { arguments = buildArgs() }
    }

    override val backgroundRes: Int get() = R.drawable.U
}
