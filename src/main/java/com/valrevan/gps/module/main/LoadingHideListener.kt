/*
 * When its animation ends, sets the activity's load state to 1 and hides both loading containers.
 */
package com.valrevan.gps.module.main

import android.animation.Animator
import android.view.View

internal class LoadingHideListener(private val activity: LocationActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        activity.loadState = 1
        activity.binding.llLoad.visibility = View.GONE
        // GONE rather than INVISIBLE, so neither container keeps its space in the layout.
        activity.binding.clLoad.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
