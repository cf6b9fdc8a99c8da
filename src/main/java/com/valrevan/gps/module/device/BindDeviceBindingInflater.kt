/*
 * Gives BaseActivity a function object that inflates ActivityBindDeviceBinding from the
 * LayoutInflater it is given.
 */
package com.valrevan.gps.module.device

import android.view.LayoutInflater

import com.valrevan.gps.databinding.ActivityBindDeviceBinding

object BindDeviceBindingInflater : (LayoutInflater) -> ActivityBindDeviceBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBindDeviceBinding {
        return ActivityBindDeviceBinding.inflate(inflater)
    }
}
