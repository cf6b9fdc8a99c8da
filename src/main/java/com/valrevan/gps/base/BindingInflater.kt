/*
 * Wraps DialogNavigationBinding.inflate as a function object with the (inflater, parent, attach)
 * signature, passed to NavigationDialog's base class constructor.
 */
package com.valrevan.gps.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevan.gps.databinding.DialogNavigationBinding

object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogNavigationBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogNavigationBinding {
        return DialogNavigationBinding.inflate(p1, p2, p3)
    }
}
