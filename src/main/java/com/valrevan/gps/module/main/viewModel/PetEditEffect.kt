/*
 * Effects of editing a pet: open a picker, go to the main page, or show an error.
 */
package com.valrevan.gps.module.main.viewModel

/**
 * The weight picker gets the current weight as a string and the unit as an Int; NavigateToMain
 * accepts a null petId.
 */
sealed class PetEditEffect {
    // 打开生日选择器
    data object OpenBirthdayPicker : PetEditEffect()
    
    // 打开体重选择器
    data class OpenWeightPicker(
        val currentWeight: String,
        val currentUnit: Int
    ) : PetEditEffect()
    
    // 跳转主页面
    data class NavigateToMain(val petId: String?) : PetEditEffect()
    
    // 显示错误提示
    data class ShowError(val message: String) : PetEditEffect()
}
