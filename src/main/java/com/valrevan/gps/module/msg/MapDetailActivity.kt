/*
 * Map page that shows one alarm's position as a marker on a satellite view. Its data arrives
 * through AppSession's pending bundle, which is read only from the map's loaded callback, so the
 * marker is added once the map reports it has loaded. The activity forwards its lifecycle events
 * to the map view and lets the panel switch the map type.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityMapDetailBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.widget.MapPanelView

//告警详情
class MapDetailActivity : BaseActivity<ActivityMapDetailBinding>(ActivityMapDetailBinding::inflate), MapPanelView.MapCallBack {
    private fun initView() {
        viewBinding.apply {
            viewPanel.showSatelliteView()
            viewPanel.setMapCallBack(this@MapDetailActivity)
            // Inside apply, this is the binding, so the loaded callback hands the whole binding to
            // loadAlarmDetail.
            viewMap.loadedCallback = MapLoadedCallback {
                loadAlarmDetail(this)
            }
        }
    }

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.viewMap.start()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewMap.resume()
    }

    override fun onPause() {
        // The map is paused before super.onPause and stopped after super.onStop, while start and
        // resume run after their super calls.
        viewBinding.viewMap.pause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.viewMap.stop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.viewMap.lowMemory()
    }

    override fun onMapTypeClick(isChecked: Boolean) {
        // A checked switch selects map type 2 and an unchecked one type 1.
        viewBinding.viewMap.setMapType(if (isChecked) 2 else 1)
    }

    override fun onMapRoadClick(isChecked: Boolean) {

    }

    override fun onMapStreetClick(isChecked: Boolean) {

    }

    companion object {
        private fun loadAlarmDetail(binding: ActivityMapDetailBinding) {
            LogUtils.e("")
            // Nothing is shown when no bundle is pending; each key is read on its own, so a
            // missing name skips only the title and a missing latLng skips only the marker.
            AppSession.getPendingBundle()?.run {
                val latLng: LatLng? = getParcelable("latLng")
                val speed: String? = getString("speed")
                val time: String? = getString("time")
                val name: String? = getString("name")
                val remark: String? = getString("remark")
                val machineName: String? = getString("machineName")
                name?.let { binding.viewNavigation.setTitle(it) }
                LogUtils.d("latLng:$latLng")

                // isValue is true when the name contains the text of either R.string.o5 or
                // R.string.a0, and it is passed to createAlarmMarker as its first argument.
                val isValue = name?.contains(StringUtils.getString(R.string.o5)) == true || name?.contains(StringUtils.getString(R.string.a0)) == true
                latLng?.let { binding.viewMap.createAlarmMarker(isValue, it, remark, speed, time, StringUtils.getString(R.string.A7), machineName) }
            }
        }
    }
}
