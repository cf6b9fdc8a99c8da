/*
 * Sealed set of life record tab actions; each payload-free action is a data object with one shared
 * instance.
 */
package com.valrevan.gps.module.main.viewModel

import com.valrevan.gps.bean.PetListItem

/**
 * 生活记录 事件
 */
sealed class LifeTabEvent {
    data object ClickSidebar : LifeTabEvent()
    /**
     * pet is nullable, so this event may carry no pet at all.
     */
    data class PetSelected(val pet: PetListItem?) : LifeTabEvent()
    data object ClickSchedule : LifeTabEvent()
    data object ClickVaccine : LifeTabEvent()
    data object ClickDeworming : LifeTabEvent()
    data object ClickAlbum : LifeTabEvent()
}
