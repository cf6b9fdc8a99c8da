/*
 * Map control column. The zoom buttons call the MapCallBack. The replay and fence buttons use
 * their selected state as an enabled flag: when selected, replay starts ReplayActivity and fence
 * dispatches function 4; otherwise each shows a toast. setViewClick sets both flags together.
 * viewTop is both the view returned by getGuideView and the one setMenuVisibility shows or hides.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewMapZoomBinding
import com.valrevan.gps.module.replay.ReplayActivity
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.util.toVisibility

class MapZoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding = ViewMapZoomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The listener is lateinit: setMapCallBack must run before any zoom tap, or reading it throws.
     */
    private lateinit var listener: MapCallBack

    init {
        viewBinding.ivZoomOut.setOnClickListener(this)
        viewBinding.ivZoomIn.setOnClickListener(this)
        viewBinding.ivReplay.setOnClickListener(this)
        viewBinding.ivFence.setOnClickListener(this)
        // The bottom row starts hidden, and nothing in this class shows it again.
        viewBinding.llBottom.visibility = GONE
        // Replay and fence start enabled.
        setViewClick(true)
    }

    fun getGuideView(): View = viewBinding.viewTop

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivZoomOut.id -> listener.onMapZoomOutClick()
            viewBinding.ivZoomIn.id -> listener.onMapZoomInClick()
            viewBinding.ivReplay.id -> {
                if (viewBinding.ivReplay.isSelected) {
                    // Replay is started through ActivityUtils without this view's context, while
                    // the fence path finds an activity from that context.
                    ActivityUtils.startActivity(ReplayActivity::class.java)
                } else {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.ci))
                }
            }

            viewBinding.ivFence.id -> {
                if (viewBinding.ivFence.isSelected) {
                    // A failed service check ends the tap before the dispatcher is called.
                    if (!AppUtils.checkServiceValid(true)) {
                        return
                    }
                    DeviceFunctionDispatcher.openFunction(context.findFragmentActivity(), 4)
                } else {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.ci))
                }
            }
        }
    }

    fun setMapCallBack(listener: MapCallBack) {
        this.listener = listener
    }

    fun setMenuVisibility(visibility: Boolean) {
        viewBinding.viewTop.visibility = visibility.toVisibility()
    }

    fun setViewClick(enable: Boolean) {
        viewBinding.ivFence.isSelected = enable
        viewBinding.ivReplay.isSelected = enable
    }

    interface MapCallBack {
        fun onMapZoomOutClick()
        fun onMapZoomInClick()
    }
}
