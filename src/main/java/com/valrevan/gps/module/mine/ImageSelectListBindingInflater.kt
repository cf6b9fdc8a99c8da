/*
 * Wraps ActivityImageSelectListBinding.inflate as a function object that ImageSelectListActivity
 * passes to its BaseActivity constructor.
 */
package com.valrevan.gps.module.mine

import android.view.LayoutInflater
import com.valrevan.gps.databinding.ActivityImageSelectListBinding

internal object ImageSelectListBindingInflater :
    Function1<LayoutInflater, ActivityImageSelectListBinding> {
    override fun invoke(p1: LayoutInflater) = ActivityImageSelectListBinding.inflate(p1)
}
