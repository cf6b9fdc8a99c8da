package com.valrevan.gps.module.replay

/**
 * 地址查询目标。
 */
data class AddressTarget(val itemId: String, val stopIndex: Int?)
