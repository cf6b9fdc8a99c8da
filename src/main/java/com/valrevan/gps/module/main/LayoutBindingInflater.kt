package com.valrevan.gps.module.main

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityLocationBinding

/**
 * Function reference to `ActivityLocationBinding.inflate`, used to create the location screen's binding.
 */
object LayoutBindingInflater : (LayoutInflater) -> ActivityLocationBinding {
    /**
     * The one-argument inflate gives the binding no parent view and does not attach it.
     */
    override fun invoke(inflater: LayoutInflater): ActivityLocationBinding = ActivityLocationBinding.inflate(inflater)
}
