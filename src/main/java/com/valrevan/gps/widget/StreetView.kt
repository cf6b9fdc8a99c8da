/*
 * Street-view panel that hosts a map view from MapFactory inside flStreet. Lifecycle calls are
 * passed to that delegate through the create, destroy, pause, resume, start and stop methods,
 * while lowMemory does nothing. Clicks switch between a fixed-height panel and a full-height one,
 * or hide the panel and post "street_event". The last position is remembered and applied only
 * while the panel is visible. It is replayed when the panel becomes visible again.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewStreetBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MapDelegate
import com.valrevan.gps.map.base.MapLoadCallback
import com.valrevan.gps.map.support.Creatable
import com.valrevan.gps.map.support.Destroyable
import com.valrevan.gps.map.support.LowMemoryAware
import com.valrevan.gps.map.support.Pausable
import com.valrevan.gps.map.support.Resumable
import com.valrevan.gps.map.support.Startable
import com.valrevan.gps.map.support.Stoppable

class StreetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    View.OnClickListener, Creatable, Destroyable, Pausable, Resumable, Startable,
    Stoppable, LowMemoryAware {

    private val viewBinding: ViewStreetBinding = ViewStreetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null only if MapFactory returns null; every use goes through ?. so calls then do
     * nothing.
     */
    private var mapWrapper: MapDelegate? = null
    private var lastLatLng: LatLng? = null

    init {
        viewBinding.ivShutdown.setOnClickListener(this)
        viewBinding.ivFullScreen.setOnClickListener(this)
        viewBinding.flStreetBack.setOnClickListener(this)

        // Both load results are ignored, and the view below is added either way.
        mapWrapper = MapFactory.createLocationProvider(context, object : MapLoadCallback {
            override fun success() {

            }

            override fun error(type: Int) {

            }
        })
        // If createView returns null, flStreet stays empty.
        mapWrapper?.createView(context)?.let {
            viewBinding.flStreet.addView(it)
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        mapWrapper?.create(savedInstanceState)
    }

    override fun destroy() {
        mapWrapper?.destroy()
    }

    override fun onClick(v: View?) {
        val vb = viewBinding
        val id = v?.id
        // Any click that is not from the shutdown or back button, including one with a null view,
        // goes to the full-screen branch.
        if (id != null && id == vb.ivShutdown.id) {
            this.visibility = GONE
            // 关闭全景
            EventBus.postEmpty("street_event")
        } else if (id != null && id == vb.flStreetBack.id) {
            val layoutParams = layoutParams
            // Restores the fixed height from R.dimen.street_view_height and swaps back to the
            // full-screen and close buttons.
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.street_view_height)
            // The layout params are assigned again so the new height takes effect.
            this@StreetView.layoutParams = layoutParams
            vb.ivFullScreen.visibility = VISIBLE
            vb.ivShutdown.visibility = VISIBLE
            vb.flStreetBack.visibility = GONE
        } else {
            val layoutParams = layoutParams
            layoutParams.height = LayoutParams.MATCH_PARENT
            this@StreetView.layoutParams = layoutParams
            vb.ivFullScreen.visibility = GONE
            vb.ivShutdown.visibility = GONE
            vb.flStreetBack.visibility = VISIBLE
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes, so showing a parent again replays
        // the stored position.
        if (visibility == VISIBLE) {
            lastLatLng?.let {
                mapWrapper?.moveTo(it)
            }
        }
    }

    override fun pause() {
        mapWrapper?.pause()
    }

    override fun resume() {
        mapWrapper?.resume()
    }

    override fun start() {
        mapWrapper?.start()
    }

    override fun stop() {
        mapWrapper?.stop()
    }

    override fun lowMemory() {

    }

    fun updateLatLng(latLng: LatLng) {
        // Positions equal to the last one are ignored. A new position while hidden is only stored
        // and is applied by onVisibilityChanged.
        if (lastLatLng != latLng) {
            lastLatLng = latLng
            if (visibility == VISIBLE) {
                mapWrapper?.moveTo(latLng)
            }
        }
    }
}
