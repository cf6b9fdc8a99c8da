package com.valrevan.gps.listener

/**
 * Screens that handle the navigation bar's right-hand action themselves. A click calls
 * onNaviRight1Click, which by default confirms the screen's selection.
 */
interface NaviRightListener : NaviRight1Listener {
    fun onNaviRight1Click() {
        confirmSelection()
    }

    fun confirmSelection() {}

    override fun onClick() {
        onNaviRight1Click()
    }
}
