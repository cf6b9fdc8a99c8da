/*
 * Base class for map overlays. It keeps the platform object for provide and lazily builds an
 * optional state holder, which save, restore and release go through.
 */
package com.valrevan.gps.map.overlay

import android.os.Bundle
import com.valrevan.gps.map.base.ValueProvider

public abstract class AbstractOverlay(
    overlay: Any
) : ValueProvider {

    /**
     * createState runs once, on the first getState call. If it returns null, the state calls do
     * nothing.
     */
    private val state = lazy { createState() }
    val mapObject = overlay

    open fun createState(): OverlayStateHolder? = null

    open fun releaseState() {
        getState()?.release()
    }

    open fun restoreState(savedInstanceState: Bundle?) {
        getState()?.restoreState(savedInstanceState)
    }

    fun getState(): OverlayStateHolder? = state.value

    override fun provide(): Any {
        return mapObject
    }

    open fun saveState(): Bundle? {
        return getState()?.saveState()
    }
}
