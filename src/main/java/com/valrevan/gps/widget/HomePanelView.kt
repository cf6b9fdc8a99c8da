/*
 * A map control panel of three checkboxes (cbLocation, cbSatellite, cbRoad) that forwards each
 * checked-state change to a MapCallBack. Changes are routed by comparing the sender's id with each
 * bound checkbox's id. Until setMapCallBack is called the listener is null, so earlier changes,
 * including programmatic setChecked calls, are dropped.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewHomePanelBinding

class HomePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), CompoundButton.OnCheckedChangeListener {
    private var viewBinding = ViewHomePanelBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: MapCallBack? = null

    init {
        // Listeners are registered after inflation. CompoundButton calls them on programmatic
        // state changes as well as on taps.
        viewBinding.cbLocation.setOnCheckedChangeListener(this)
        viewBinding.cbSatellite.setOnCheckedChangeListener(this)
        viewBinding.cbRoad.setOnCheckedChangeListener(this)
    }

    interface MapCallBack {
        fun onMapTypeClick(isChecked: Boolean)
        fun onLocation(isChecked: Boolean)
        fun onMapRoadClick(isChecked: Boolean)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The branch values are runtime ids rather than constants, so they are checked in order
        // and the first match wins.
        when (buttonView.id) {
            viewBinding.cbLocation.id -> {
                listener?.onLocation(isChecked)
            }

            // The satellite box drives onMapTypeClick, passing its new checked state.
            viewBinding.cbSatellite.id -> {
                listener?.onMapTypeClick(isChecked)
            }

            viewBinding.cbRoad.id -> {
                listener?.onMapRoadClick(isChecked)
            }
        }
    }

    /**
     * Replaces any previous callback; only one MapCallBack is held at a time.
     */
    fun setMapCallBack(listener: MapCallBack) {
        this.listener = listener
    }
}
