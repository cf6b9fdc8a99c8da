/*
 * Inflates a zoom control layout into this LinearLayout and turns clicks on its two frames into
 * zoom-in or zoom-out calls on an optional listener.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valrevan.gps.R

class ZoomView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {

    /**
     * While this is null, clicks are silently ignored. Callers assign it after construction.
     */
    var mListener: OnZoomListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.T4, this)
        initView()
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.n3).setOnClickListener { dispatchZoomIn(it) }
        findViewById<FrameLayout>(R.id.m3).setOnClickListener { dispatchZoomOut(it) }
    }

    private fun dispatchZoomOut(it: View?) {
        mListener?.onZoomOut()
    }

    private fun dispatchZoomIn(it: View?) {
        mListener?.onZoomIn()
    }

    interface OnZoomListener {
        fun onZoomIn()
        fun onZoomOut()
    }

}
