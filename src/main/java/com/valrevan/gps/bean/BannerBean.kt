/*
 * Pairs an image resource id with a title and subtitle, all required.
 */
package com.valrevan.gps.bean

data class BannerBean(
        val imageRes: Int,
        val title: String,
        val subTitle: String
)
