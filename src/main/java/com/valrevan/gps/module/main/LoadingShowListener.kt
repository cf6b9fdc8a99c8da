/*
 * When its animation ends, shows the loading view and sets the activity's load state to 2. Start
 * and repeat are ignored.
 */
package com.valrevan.gps.module.main

import android.animation.Animator
import android.view.View

internal class LoadingShowListener(private val activity: LocationActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.viewLoading.visibility = View.VISIBLE
        activity.loadState = 2
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * On Android a cancelled animation still gets onAnimationEnd, so the state changes anyway.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
