package com.valrevan.gps.module.main.viewModel

/**
 * 宠物欢迎界面状态
 */
data class PetWelcomeState(
    /** 宠物名称 */
    val petName: String = "",
    /** 宠物类型 */
    val petType: Int = 32,
    /** 宠物体重 */
    val petWeight: String = "0.0",
    /** 宠物体重单位 */
    val weightUnit: Int = 0,
    /** 宠物生日 */
    val petBirthday: String = "",
    /** 是否正在加载 */
    val isLoading: Boolean = false,
    /** 错误信息 */
    val error: String? = null,
)
