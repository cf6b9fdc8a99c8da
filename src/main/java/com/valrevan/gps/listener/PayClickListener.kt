package com.valrevan.gps.listener

import android.view.View
import com.valrevan.gps.bean.PackageBean

/**
 * Pay button of a service view: the chosen package and the pay type.
 */
fun interface PayClickListener {
    fun onPayClick(view: View, bean: PackageBean?, payType: Int)
}
