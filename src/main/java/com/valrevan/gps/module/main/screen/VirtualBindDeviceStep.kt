package com.valrevan.gps.module.main.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valrevan.gps.R

/**
 * The steps listed in the virtual-device binding sheet, in the order they are shown: each with its
 * icon, its step title and its description.
 */
enum class VirtualBindDeviceStep(
    @DrawableRes val icon: Int,
    @StringRes val stepText: Int,
    @StringRes val description: Int
) {
    Step1(R.drawable.ic_step1, R.string.virtual_bind_step1_title, R.string.virtual_bind_step1_desc),
    Step2(R.drawable.ic_step2, R.string.virtual_bind_step2_title, R.string.virtual_bind_step2_desc),
    Step3(R.drawable.ic_step3, R.string.virtual_bind_step3_title, R.string.virtual_bind_step3_desc)
}
