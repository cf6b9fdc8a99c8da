package com.valrevan.gps.module.main.viewModel

/**
 * 首页一次性事件
 */
sealed class HomeViewEvent {
    /** 显示 Toast 消息 */
    data class ShowToast(val message: String) : HomeViewEvent()
    /** 打开侧边栏 */
    data object OpenSidebar : HomeViewEvent()
    /** 导航到免疫接种 */
    data object NavigateToVaccine : HomeViewEvent()
    /** 导航到驱虫 */
    data object NavigateToDeworming : HomeViewEvent()
    /** 导航到日程 */
    data object NavigateToSchedule : HomeViewEvent()
    /** 导航到相册 */
    data object NavigateToAlbum : HomeViewEvent()
}
