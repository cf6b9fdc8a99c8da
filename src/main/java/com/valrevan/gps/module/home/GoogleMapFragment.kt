/*
 * Hosts a MapView and passes the fragment's lifecycle events on to it, which a standalone MapView
 * needs in order to run. The map is created in onViewCreated, and getMapAsync names this fragment
 * as the callback that onMapReady receives. Each later lifecycle method calls the matching MapView
 * method.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentGoogleMapBinding

class GoogleMapFragment : BaseFragment<FragmentGoogleMapBinding>(FragmentGoogleMapBinding::inflate), OnMapReadyCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs to run with the saved state before getMapAsync.
        viewBinding.viewMap.onCreate(savedInstanceState)
        viewBinding.viewMap.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {

    }

    override fun onStart() {
        super.onStart()
        viewBinding.viewMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewMap.onResume()
    }

    override fun onPause() {
        // Pause goes to the map before super, the reverse of the order used on the way up.
        viewBinding.viewMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.viewMap.onStop()
    }

    override fun onDestroyView() {
        // Done in onDestroyView because the MapView goes away with the view, and it runs while the
        // binding is still in use.
        viewBinding.viewMap.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets the map release cached data when the system is low on memory.
        viewBinding.viewMap.onLowMemory()
    }

}
