/*
 * Inflates its own layout into this FrameLayout and passes setPositionCarStatus calls on to an
 * optional OnPositionCarListener. Its only constructor takes a non-null AttributeSet.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valrevan.gps.R

class PositionCarView : FrameLayout {

  private val ivPositionCar by lazy { findViewById<ImageView>(R.id.C6) }
  var mListener: OnPositionCarListener? = null

  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
    LayoutInflater.from(context).inflate(R.layout.J4, this)
  }

  fun setPositionCarStatus() {
    // Returns silently when no listener is set; otherwise onPositionCar runs once per call.
    if (mListener == null) return
    mListener!!.onPositionCar()
  }

  interface OnPositionCarListener {
    fun onPositionCar()
  }
}
