/*
 * Chooses the map engine at call time from AppSession.isOnline() and builds the matching objects:
 * map controllers, street-level view delegates, and marker icons wrapped as DerivedValueProvider.
 * The value is read again on every call, so objects built before and after that value changes can
 * belong to different engines. Each icon method passes the engine factory's result through
 * Objects.requireNonNull. A null descriptor therefore throws a NullPointerException here, at
 * creation, rather than later when a marker uses it. Callers only see the neutral types, so each
 * screen stays unaware of which engine is active.
 */
package com.valrevan.gps.map

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import com.valrevan.gps.MyApplication
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.MapDelegate
import com.valrevan.gps.map.base.MapLoadCallback
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.baidu.BaiduBitmapDescriptor
import com.valrevan.gps.map.baidu.BaiduMapAdapter
import com.valrevan.gps.map.baidu.BaiduPanorama
import com.valrevan.gps.map.google.BitmapDescriptorProvider
import com.valrevan.gps.map.google.GMapWrapper
import com.valrevan.gps.map.google.GoogleMapDelegate
import com.valrevan.gps.map.google.GoogleStreetView
import com.valrevan.gps.persistence.AppSession
import java.util.Objects

class MapFactory {
    companion object {
        fun fromResource(res: Int): DerivedValueProvider {
            // Only the value 2 selects Google; any other value, including 1, selects Baidu. The
            // same test is used by fromBitmap, fromView, fromAsset, createMap and
            // createLocationProvider.
            return if (AppSession.isOnline() == 2) {
                BitmapDescriptorProvider(Objects.requireNonNull(BitmapDescriptorFactory.fromResource(res)))
            } else {
                BaiduBitmapDescriptor(Objects.requireNonNull(com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(res)))
            }
        }

        fun fromBitmap(bitmap: Bitmap): DerivedValueProvider {
            return if (AppSession.isOnline() == 2) {
                BitmapDescriptorProvider(Objects.requireNonNull(BitmapDescriptorFactory.fromBitmap(bitmap)))
            } else {
                BaiduBitmapDescriptor(Objects.requireNonNull(com.baidu.mapapi.map.BitmapDescriptorFactory.fromBitmap(bitmap)))
            }
        }


        fun fromView(view: View): DerivedValueProvider {
            return if (AppSession.isOnline() == 2) {
                // Google's descriptor factory cannot take a View, so IconGenerator renders the
                // view into a bitmap first. Setting the background to null removes the generator's
                // default background frame, leaving only the view's own pixels in the icon.
                val marker = IconGenerator(MyApplication.instance)
                marker.setBackground(null)
                marker.setContentView(view)
                BitmapDescriptorProvider(Objects.requireNonNull(BitmapDescriptorFactory.fromBitmap(marker.makeIcon())))
            } else {
                // Baidu's factory renders the view itself, so no intermediate bitmap step is
                // needed here.
                BaiduBitmapDescriptor(Objects.requireNonNull(com.baidu.mapapi.map.BitmapDescriptorFactory.fromView(view)))
            }
        }

        fun fromAsset(asset: String): DerivedValueProvider {
            return if (AppSession.isOnline() == 2) {
                BitmapDescriptorProvider(Objects.requireNonNull(BitmapDescriptorFactory.fromAsset(asset)))
            } else {
                BaiduBitmapDescriptor(Objects.requireNonNull(com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset(asset)))
            }
        }

        /**
         * The Baidu branch, BMapWrapper, builds its own TextureMapView. The caller obtains that
         * view through getMapView and adds it to a layout.
         */
        fun createMap(context: Context): MapController {
            return if (AppSession.isOnline() == 2) {
                GMapWrapper(context)
            } else {
                BMapWrapper(context)
            }
        }

        fun createMapWithView(supportFragmentManager: FragmentManager, rootView: View, res: Int): MapController {
            // The test is reversed here: only 1 selects Baidu, and every other value, including 2,
            // selects Google. For a value other than 1 or 2, this method and createMap therefore
            // pick different engines.
            return if (AppSession.isOnline() == 1) {
                BaiduMapAdapter(rootView, res)
            } else {
                GoogleMapDelegate(rootView, supportFragmentManager, res)
            }
        }

        /**
         * Returns the engine's street-level view delegate, GoogleStreetView or BaiduPanorama, and
         * hands it the load callback.
         */
        fun createLocationProvider(context: Context, listener: MapLoadCallback): MapDelegate {
            return if (AppSession.isOnline() == 2) {
                GoogleStreetView(context, listener)
            } else {
                BaiduPanorama(context, listener)
            }
        }
    }
}
