/*
 * Holds two independent toggles, self-positioning and car lock, that share one image view. Each
 * toggle call swaps the drawable and flips its flag, so whichever call ran last decides the icon.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valrevan.gps.R

class PositionItselfView : FrameLayout {

  private val ivPositionItself by lazy { findViewById<ImageView>(R.id.D6) }
  private var isPositionItself = false
  private var isLockCar = true

  var mListener: OnPositionItselfListener? = null
  var mLockListener: OnLockCarListener? = null

  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
    LayoutInflater.from(context).inflate(R.layout.K4, this)
  }

  fun initLockCarStatus() {
    ivPositionItself.setImageResource(R.drawable.w8)
  }

  /**
   * Turns self-positioning off without notifying mListener, and does nothing if it is already off.
   */
  fun resetPositionItselfStatus() {
    if (isPositionItself) {
      ivPositionItself.setImageResource(R.drawable.w4)
      isPositionItself = false
    }
  }

  fun setLockCarStatus() {
    if (isLockCar) {
      ivPositionItself.setImageResource(R.drawable.v8)
    } else {
      ivPositionItself.setImageResource(R.drawable.w8)
    }
    // isLockCar starts true, so the first call shows v8, flips the flag to false and reports false
    // to the lock listener.
    isLockCar = !isLockCar
    mLockListener?.onLockCar(isLockCar)
  }

  fun setPositionItselfStatus() {
    if (isPositionItself) {
      ivPositionItself.setImageResource(R.drawable.w4)
    } else {
      ivPositionItself.setImageResource(R.drawable.y4)
      // The listener fires only when switching on, not when switching back off.
      mListener?.onPositionItself()
    }
    isPositionItself = !isPositionItself
  }

  interface OnPositionItselfListener {
    fun onPositionItself()
  }

  interface OnLockCarListener {
    fun onLockCar(isLockCar: Boolean)
  }
}
