package com.valrevan.gps.module.main.screen

/**
 * 功能项数据模型
 *
 * @param iconRes 图标资源ID
 * @param titleRes 标题文本资源ID
 * @param descRes 描述文本资源ID
 */
data class FeatureItemData(
    val iconRes: Int,
    val titleRes: Int,
    val descRes: Int
)
