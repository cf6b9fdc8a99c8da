package com.valrevan.gps.bean

/**
 * 宠物行程查询参数。
 */
data class PetJourneyQuery(
    val petId:      Long,
    val filterType: Int = 0,
    val mapType:    Int,
    val pageIndex:  Int = 1,
    val pageSize:   Int = 5
)
