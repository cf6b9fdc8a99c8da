/*
 * Describes one tab by id, title and Int icon, plus the BaseFragment subclass to show, stored as a
 * class rather than an instance.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.base.BaseFragment
import kotlin.reflect.KClass

data class Tab(
    val id: String,
    val title: String,
    val icon: Int,
    val fragmentClz: KClass<out BaseFragment<*>>,
)
