package com.valrevan.gps.module.main.viewModel

/**
 * 宠物欢迎界面事件
 */
sealed class PetWelcomeEvent {
    /** 更新宠物名称 */
    data class UpdateName(val name: String) : PetWelcomeEvent()

    /** 更新宠物类型 */
    data class UpdateType(val type: Int) : PetWelcomeEvent()

    /** 更新宠物体重 */
    data class UpdateWeight(val weight: String, val unit: Int) : PetWelcomeEvent()

    /** 更新宠物生日 */
    data class UpdateBirthday(val birthday: String) : PetWelcomeEvent()

    /** 创建宠物 */
    data object CreatePet : PetWelcomeEvent()

    /** 显示体重选择器 */
    data object ShowWeightPicker : PetWelcomeEvent()

    /** 显示生日选择器 */
    data object ShowBirthdayPicker : PetWelcomeEvent()
}
