/*
 * Forwards MapZoomView zoom-in and zoom-out clicks to onAction as ReplayAction.ClickZoomIn and
 * ReplayAction.ClickZoomOut respectively, so both buttons go through the same action handler.
 */
package com.valrevan.gps.module.replay.screen

import com.valrevan.gps.module.replay.ReplayAction
import com.valrevan.gps.widget.MapZoomView

class ZoomActionCallback(
    val onAction: (ReplayAction) -> Unit
) : MapZoomView.MapCallBack {

    override fun onMapZoomInClick() {
        onAction(ReplayAction.ClickZoomIn)
    }

    override fun onMapZoomOutClick() {
        onAction(ReplayAction.ClickZoomOut)
    }
}
