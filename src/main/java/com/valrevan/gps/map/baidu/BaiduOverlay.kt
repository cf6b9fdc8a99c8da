/*
 * Stores and restores overlay state in the overlay's extra-info Bundle, and removes the overlay on
 * release. With a null overlay every call does nothing, and saveState returns null.
 */
package com.valrevan.gps.map.baidu

import android.os.Bundle
import com.baidu.mapapi.map.Overlay
import com.valrevan.gps.map.overlay.OverlayStateHolder

/**
 * Baidu [Overlay] 的 [OverlayStateHolder] 实现
 *
 * 利用 [Overlay.getExtraInfo] 存取状态。
 */
class BaiduOverlay(val overlay: Overlay?): OverlayStateHolder(overlay) {
    override fun saveState(): Bundle? {
        return overlay?.extraInfo
    }

    override fun release() {
        overlay?.remove()
    }

    override fun restoreState(savedState: Bundle?) {
        overlay?.extraInfo = savedState
    }
}
