/*
 * Hosts a StreetViewPanoramaView as a MapDelegate. The constructor calls create with an empty
 * Bundle, which runs the view's onCreate and requests the panorama asynchronously. moveTo records
 * the target and applies it at once if the panorama is ready; otherwise the panorama callback
 * applies the recorded target when it arrives. Each panorama change is reported to panorListener
 * as success or error, and the lifecycle methods pass straight through to the view, so the host
 * must call them and attach the view from createView.
 */
package com.valrevan.gps.map.google

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.valrevan.gps.map.base.MapLoadCallback
import com.valrevan.gps.map.base.MapDelegate
import com.valrevan.gps.util.toGoogleLatLng

class GoogleStreetView(context: Context,
                       private val panorListener: MapLoadCallback
) : MapDelegate {

    private var streetViewPanorama: StreetViewPanorama? = null
    /**
     * Declared above the init block, so the view already exists when init calls create.
     */
    private val streetViewView = StreetViewPanoramaView(context, StreetViewPanoramaOptions())

    init {
        create(Bundle())
    }

    override fun create(savedInstanceState: Bundle?) {
        streetViewView.onCreate(savedInstanceState)
        streetViewView.getStreetViewPanoramaAsync { panorama ->
            streetViewPanorama = panorama
            // Applies a position recorded by moveTo before the panorama was ready.
            position?.let(panorama::setPosition)
            panorama.setOnStreetViewPanoramaChangeListener { openLocation: StreetViewPanoramaLocation? ->
                if (openLocation == null) {
                    panorListener.error(0)
                } else {
                    panorListener.success()
                }
            }
        }
    }

    override fun createView(context: Context): View? {
        return streetViewView
    }

    override fun lowMemory() {
    }

    override fun start() {
        streetViewView.onStart()
    }

    override fun stop() {
        streetViewView.onStop()
    }

    override fun resume() {
        streetViewView.onResume()
    }

    override fun pause() {
        streetViewView.onPause()
    }

    override fun destroy() {
        streetViewView.onDestroy()
    }

    private var position: LatLng? = null
    override fun moveTo(position: com.valrevan.gps.map.base.LatLng) {
        this.position = position.toGoogleLatLng()
        val pos = this.position
        // Before the panorama arrives, only the stored position is updated, and the async callback
        // applies it later.
        if (streetViewPanorama != null && pos != null) {
            streetViewPanorama?.setPosition(pos)
        }
    }
}
