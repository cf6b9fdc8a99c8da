/*
 * Turns a rendered device marker view into a map icon, then creates or updates the activity's
 * device marker. On the first success it builds options, adds the marker and stores the device
 * with type 8 in its state; later successes only swap icon and position.
 */
package com.valrevan.gps.module.main

import android.os.Bundle
import com.valrevan.gps.bean.Device
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.widget.DeviceMarkerHomeView

internal class MarkerIconCallback(private val activity: LocationActivity, private val position: LatLng, private val device: Device) : DeviceMarkerHomeView.OnIconCallBack {
    override fun onSuccess(view: DeviceMarkerHomeView) {
        val icon = MapFactory.fromView(view)
        // The marker stays null if the map view or its options factory is null, so a later
        // callback tries again.
        if (activity.deviceMarker == null) {
            activity.deviceMarker = activity.mapView?.optionsFactory?.markerOptions()?.apply {
                setIcon(icon)
                setPosition(this@MarkerIconCallback.position)
                // Bottom-centre anchor puts the icon's tip on the position.
                setAnchor(0.5f, 1.0f)
                setZIndex(99f)
            }?.let {
                activity.mapView?.createMarker(it)
            }
            val info = Bundle().apply {
                putInt("markerType", 8)
                putParcelable("marker_info", device)
            }
            activity.deviceMarker?.restoreState(info)
        } else {
            activity.deviceMarker?.setIcon(icon)
            activity.deviceMarker?.setPosition(position)
        }
    }

}
