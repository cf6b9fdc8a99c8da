/*
 * Exposes the generated inflate function that activities use to create their layout binding.
 */
package com.valrevan.gps.module.main

import android.view.LayoutInflater
import com.valrevan.gps.databinding.LayoutComposeBinding

internal val BindingInflater: (LayoutInflater) -> LayoutComposeBinding = LayoutComposeBinding::inflate
