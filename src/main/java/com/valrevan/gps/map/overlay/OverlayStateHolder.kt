/*
 * Contract for per-overlay state that can be saved to a Bundle, restored and released.
 */
package com.valrevan.gps.map.overlay

import android.os.Bundle

public abstract class OverlayStateHolder(overlay: Any?) {
    abstract fun saveState(): Bundle?
    abstract fun restoreState(savedInstanceState: Bundle?)
    abstract fun release()
}
