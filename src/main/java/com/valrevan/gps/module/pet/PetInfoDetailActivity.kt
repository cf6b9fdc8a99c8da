/*
 * Hosts a PetFragment, given the arguments from buildArgs(), over the n9 drawable background.
 */
package com.valrevan.gps.module.pet

import androidx.fragment.app.Fragment
import com.valrevan.gps.R

class PetInfoDetailActivity : BasePetDetailHostActivity() {

    override val backgroundRes: Int = R.drawable.n9

    override fun createFragment(): Fragment {
        return PetFragment().apply {
            arguments = buildArgs()
        }
    }
}
