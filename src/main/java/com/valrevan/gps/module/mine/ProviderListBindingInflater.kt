/*
 * Wraps ActivityProviderListBinding.inflate as a function object that ProviderListActivity passes
 * to its BaseActivity constructor.
 */
package com.valrevan.gps.module.mine

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityProviderListBinding

internal object ProviderListBindingInflater :
    Function1<LayoutInflater, ActivityProviderListBinding> {
    override fun invoke(p1: LayoutInflater) = ActivityProviderListBinding.inflate(p1)
}
