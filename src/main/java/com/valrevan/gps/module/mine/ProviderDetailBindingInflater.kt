/*
 * Wraps ActivityProviderDetailBinding.inflate as a function object that ProviderDetailActivity
 * passes to its BaseActivity constructor.
 */
package com.valrevan.gps.module.mine

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityProviderDetailBinding

internal object ProviderDetailBindingInflater :
    Function1<LayoutInflater, ActivityProviderDetailBinding> {
    override fun invoke(p1: LayoutInflater) = ActivityProviderDetailBinding.inflate(p1)
}
