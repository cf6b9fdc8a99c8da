/*
 * Holds one package offer whose prices, times and flags are mostly strings, and passes it between
 * Android components as a Parcelable; getRenewUnitText turns renewType into display text.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageBean(
    var selected: Boolean = false,
    var packContent: String = "",
    var packName: String = "",
    var packId: String = "",
    var discount: String = "",
    var actualPrice: String = "",
    var salePrice: String = "",
    var agentConfigId: String = "",
    var expired: String = "",
    var expTime: String = "",
    var actualPayPrice: String = "",
    var commission: String = "",
    var machineName: String = "",
    var imei: String = "",
    var isBuy: String = "",
    var canBuy: Int = 0,
    var renewType: Int = 0,
    var tip: String = "",
    val preferentialPrice: String? = null,
) : Parcelable {

    /**
     * Fills one of four string resources with salePrice, chosen by renewType 1 to 4; any other
     * value, including the default 0, gives null, which callers must handle.
     */
    fun getRenewUnitText() = when (renewType) {
        1 -> StringUtils.getString(R.string.Y4, salePrice)
        2 -> StringUtils.getString(R.string.Z4, salePrice)
        3 -> StringUtils.getString(R.string.a5, salePrice)
        4 -> StringUtils.getString(R.string.X4, salePrice)
        else -> null
    }
}
