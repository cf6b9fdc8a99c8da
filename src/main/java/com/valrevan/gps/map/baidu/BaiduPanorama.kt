/*
 * Wraps a Baidu PanoramaView as a MapDelegate and listens to its load events. A load start becomes
 * success() on the supplied callback, and a load error becomes error(1). The view is created in
 * the constructor, and moveTo converts a position, stores it and asks the view for the panorama
 * there. The callback is reached only after moveTo, or after create runs with a stored position,
 * since only those two places assign activeListener. Pause and resume are passed on to the view,
 * and the other callbacks do nothing.
 */
package com.valrevan.gps.map.baidu

import android.content.Context
import android.os.Bundle
import android.view.View
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.mapapi.model.LatLng
import com.valrevan.gps.map.base.LatLng as BaseLatLng
import com.valrevan.gps.map.base.MapDelegate
import com.valrevan.gps.map.base.MapLoadCallback
import com.valrevan.gps.util.MapConverters

class BaiduPanorama(val context: Context, val listener: MapLoadCallback) : MapDelegate, PanoramaViewListener {
    var panoramaView: PanoramaView? = null

    var activeListener: MapLoadCallback? = null
    /**
     * Holds the last position given to moveTo, in SDK form. create reuses it to reopen the same
     * panorama on a new view.
     */
    var pendingPosition: LatLng? = null

    init {
        create(Bundle())
    }

    override fun create(savedInstanceState: Bundle?) {
        panoramaView = PanoramaView(context)
        pendingPosition?.let {
            // The view takes longitude before latitude.
            panoramaView?.setPanorama(it.longitude, it.latitude)
            panoramaView?.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh)
            panoramaView?.setPanoramaViewListener(this)
            activeListener = listener
        }
    }

    override fun createView(context: Context): View? {
        return panoramaView
    }

    override fun destroy() {
        panoramaView?.destroy()
    }

    override fun onCustomMarkerClick(key: String?) {

    }

    override fun onDescriptionLoadEnd(description: String?) {

    }

    override fun onLoadPanoramaBegin() {
        activeListener?.success()
    }

    override fun onLoadPanoramaEnd(json: String?) {

    }

    override fun onLoadPanoramaError(error: String?) {
        activeListener?.error(1)
    }

    override fun onMessage(message: String?, type: Int) {

    }

    override fun onMoveEnd() {

    }

    override fun onMoveStart() {

    }

    override fun pause() {
        panoramaView?.onPause()
    }

    override fun resume() {
        panoramaView?.onResume()
    }

    override fun lowMemory() {
    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun moveTo(position: BaseLatLng) {
        pendingPosition = MapConverters.toBaiduLatLng(position)
        pendingPosition?.let {
            panoramaView?.setPanoramaViewListener(this)
            activeListener = listener
            panoramaView?.setPanorama(it.longitude, it.latitude)
        }
    }
}
