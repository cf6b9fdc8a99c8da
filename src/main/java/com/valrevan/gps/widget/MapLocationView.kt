/*
 * Map overlay with refresh and locate buttons whose selected state acts as an enabled flag. A
 * selected button calls the MapCallBack, and an unselected one shows a toast instead.
 * setMapCallBack must run before either button is tapped while selected, because listener is
 * lateinit.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.databinding.ViewMapLocationBinding
import com.valrevan.gps.util.AppUtils

class MapLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val viewBinding: ViewMapLocationBinding =
        ViewMapLocationBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var listener: MapCallBack
    /**
     * Cycles 1, 2, 1, 2 across accepted locate taps; it is 0 only before the first one.
     */
    private var clickType: Int = 0

    init {
        viewBinding.btRefresh.setOnClickListener(this)
        viewBinding.ivLocation.setOnClickListener(this)
        // Locate taps are accepted from construction on.
        setViewClick(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btRefresh.id -> {
                if (viewBinding.btRefresh.isSelected) {
                    listener.onMapRefreshClick()
                } else {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.Q1))
                }
            }
            viewBinding.ivLocation.id -> {
                if (viewBinding.ivLocation.isSelected) {
                    // Example: from 2 the increment gives 3, which is over 2, so 1 is sent.
                    clickType++
                    if (clickType > 2) {
                        clickType = 1
                    }
                    listener.onMapLocationClick(clickType)
                } else {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.ci))
                }
            }
        }
    }

    fun setMapCallBack(listener: MapCallBack) {
        this.listener = listener
    }

    fun setRefreshClick(status :DeviceStatus) {
        // Refresh is accepted only when the status reports online as exactly 1; any other value
        // turns it off.
        viewBinding.btRefresh.isSelected = (1 == status.online)
    }

    fun setViewClick(enable: Boolean) {
        viewBinding.ivLocation.isSelected = enable
    }

    interface MapCallBack {
        fun onMapLocationClick(clickType: Int)
        fun onMapLockClick(isChecked: Boolean)
        fun onMapRefreshClick()
    }
}
