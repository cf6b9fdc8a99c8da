package com.valrevan.gps.bean

/**
 * 宠物行程分页结果。
 */
data class PetJourneyPage(
    val data:      List<PetJourneyDay> = emptyList(),
    val total:     Int                 = 0,
    val pageIndex: Int                 = 1,
    val pageSize:  Int                 = 5
)
