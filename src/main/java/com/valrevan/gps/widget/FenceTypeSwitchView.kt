/*
 * A two-option switch between circle and polygon fence types. Inflating R.layout.O4 into this
 * LinearLayout must come before initListener, because the lazy text views are first resolved
 * there. A click highlights the chosen option (colour j, drawable g9), dims the other (colour D,
 * drawable j9), then tells the optional listener. Neither option is highlighted by code until the
 * first click. The constructor needs a non-null AttributeSet.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R

class FenceTypeSwitchView(val ctx: Context, val attrs: AttributeSet) :
    LinearLayout(ctx, attrs),
    View.OnClickListener {
    /**
     * Resolved on first access. If that happened before inflation, findViewById would return null
     * into a non-null TextView.
     */
    private val tvCircle: TextView by lazy { findViewById(R.id.We) }

    private val tvPolygon: TextView by lazy { findViewById(R.id.Fj) }

    /**
     * Stays null until setComponentClickListener is called. Clicks before then still update the
     * highlight but notify no one.
     */
    private var onComponentClickListener: OnComponentClickListener? = null

    interface OnComponentClickListener {
        fun onSwitchCircle()
        fun onSwitchPolygon()
    }

    init {
        LayoutInflater.from(ctx).inflate(R.layout.O4, this)
        initListener()
        initText()
    }

    private fun initListener() {
        tvCircle.setOnClickListener(this)
        tvPolygon.setOnClickListener(this)
        // R.id.f3 is registered too, but onClick has no branch for its id, so taps on it are
        // consumed without any change.
        findViewById<FrameLayout>(R.id.f3).setOnClickListener(this)
    }

    private fun initText() {
        tvCircle.text = StringUtils.getString(R.string.g2)
        tvPolygon.text = StringUtils.getString(R.string.id)
    }

    /**
     * true applies the selected colour and background; false applies the unselected pair.
     */
    private fun setCircleStatus(clicked: Boolean) {
        if (clicked) {
            tvCircle.setTextColor(ctx.resources.getColor(R.color.j))
            tvCircle.background = ctx.getDrawable(R.drawable.g9)
        } else {
            tvCircle.setTextColor(ctx.resources.getColor(R.color.D))
            tvCircle.background = ctx.getDrawable(R.drawable.j9)
        }
    }

    private fun setPolygonStatus(clicked: Boolean) {
        if (clicked) {
            tvPolygon.setTextColor(ctx.resources.getColor(R.color.j))
            tvPolygon.background = ctx.getDrawable(R.drawable.g9)
        } else {
            tvPolygon.setTextColor(ctx.resources.getColor(R.color.D))
            tvPolygon.background = ctx.getDrawable(R.drawable.j9)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The highlight is updated before the callback, so the listener sees the new visual
            // state.
            R.id.We -> {
                setCircleStatus(true)
                setPolygonStatus(false)
                onComponentClickListener?.onSwitchCircle()
            }

            R.id.Fj -> {
                setCircleStatus(false)
                setPolygonStatus(true)
                onComponentClickListener?.onSwitchPolygon()
            }
        }
    }

    fun setComponentClickListener(listener: OnComponentClickListener) {
        this.onComponentClickListener = listener
    }
}
