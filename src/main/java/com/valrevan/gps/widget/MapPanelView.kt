/*
 * Map layer toggles: the satellite, road and street checkboxes each report their new checked state
 * to a MapCallBack through the shared onCheckedChanged. Street can be turned off, and then a
 * separate click view shows a toast when tapped. showSatelliteView hides the road and street rows
 * along with their dividers. setMapCallBack must be called before any box changes, because
 * listener is lateinit and is read on every change.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewMapPanelBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.toVisibility

class MapPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CompoundButton.OnCheckedChangeListener {

    private val viewBinding = ViewMapPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: MapCallBack

    init {
        viewBinding.cbSatellite.setOnCheckedChangeListener(this)
        viewBinding.cbRoad.setOnCheckedChangeListener(this)
        viewBinding.cbStreet.setOnCheckedChangeListener(this)
        viewBinding.vClick.setOnClickListener { showLockedMessage() }
    }

    /**
     * Unchecking goes through the change listener, so if street was checked this also calls
     * onMapStreetClick(false).
     */
    fun closStreet() {
        viewBinding.cbStreet.isChecked = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            viewBinding.cbSatellite.id -> listener.onMapTypeClick(isChecked)
            viewBinding.cbRoad.id -> listener.onMapRoadClick(isChecked)
            viewBinding.cbStreet.id -> listener.onMapStreetClick(isChecked)
        }
    }

    fun setMapCallBack(listener: MapCallBack) {
        this.listener = listener
    }

    fun setStreetView(visible: Boolean) {
        // Only visibility changes here; the street checkbox keeps its checked state.
        viewBinding.flStreet.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setViewClick(enable: Boolean) {
        viewBinding.cbStreet.isEnabled = enable
        // The visibility of vClick follows the inverse of enable, so its locked-message click is
        // available only while street is disabled.
        viewBinding.vClick.visibility = (!enable).toVisibility()
    }

    /**
     * Nothing in this class shows these views again once they are hidden.
     */
    fun showSatelliteView() {
        viewBinding.cbRoad.visibility = View.GONE
        viewBinding.flStreet.visibility = View.GONE
        viewBinding.line1.visibility = View.GONE
        viewBinding.line2.visibility = View.GONE
    }

    interface MapCallBack {
        fun onMapTypeClick(isChecked: Boolean)
        fun onMapRoadClick(isChecked: Boolean)
        fun onMapStreetClick(isChecked: Boolean)
    }

    /**
     * 显示功能受限的提示信息
     */
    private fun showLockedMessage() {
        AppUtils.showCustomToast(StringUtils.getString(R.string.ci))
    }
}
